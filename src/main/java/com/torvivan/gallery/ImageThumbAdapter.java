/*
 * Supplies a thumbnail strip with one square image view per resource id. A view is built only when
 * no recycled one is passed in, and it is found again through a holder kept in its tag. Picasso
 * then fills it from the position's id on every bind.
 */
package com.torvivan.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torvivan.attrs.StyleableIds;

class ImageThumbAdapter extends BaseAdapter {

    private Context context;
    private int[] imageIds;
    private int placeholderResId;
    int size;

    public ImageThumbAdapter(Context context, int[] imageIds, int size) {
        this.context = context;
        this.imageIds = imageIds;
        this.size=size;
        TypedArray a = context.obtainStyledAttributes(StyleableIds.galleryItemBackground);
        // The theme's styled attribute at index 0 is the item background; it falls back to 0 when
        // the attribute is unset.
        placeholderResId = a.getResourceId(0, 0);
        a.recycle();
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed; callers get null here and must work from the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = new ImageView(context);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView;
            // Integer division makes each side a fifth of the given size, so 1920 gives 384 pixels
            // and 1000 gives 200.
            holder.imageView.setLayoutParams(new Gallery.LayoutParams(size/5, size/5));
            holder.imageView.setBackgroundResource(placeholderResId);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Running on every bind points a recycled view at the new image; Picasso cancels the older
        // request for the same view.
        Picasso.get().load(imageIds[position]).into(holder.imageView);
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
    }
}
