/*
 * Feeds a thumbnail strip with one square image view per resource id. A view is created only when
 * none is offered for reuse, and it keeps a holder in its tag. On every bind, the position's
 * resource id goes to Picasso, which loads it into that view.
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

class FruitThumbAdapter extends BaseAdapter {

    private Context context;
    private int[] imageIds;
    private int placeholderResId;
    int size;

    public FruitThumbAdapter(Context context, int[] imageIds, int size) {
        this.context = context;
        this.imageIds = imageIds;
        this.size=size;
        TypedArray a = context.obtainStyledAttributes(StyleableIds.galleryItemBackground);
        // Index 0 of the styled attribute set becomes each item's background; 0 comes back when
        // the theme does not define it.
        placeholderResId = a.getResourceId(0, 0);
        a.recycle();
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed, so getItemAtPosition yields null; the listeners that use
        // this strip work from the position alone.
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
            // The cast always succeeds because the view was created as an ImageView just above;
            // with a size of 1920, the layout below gives 384-pixel squares.
            holder.imageView = (ImageView) convertView;
            // thumbnails are a fifth of the screen height
            holder.imageView.setLayoutParams(new Gallery.LayoutParams(size/5, size/5));
            holder.imageView.setBackgroundResource(placeholderResId);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This runs on every bind, so a reused view is pointed at the new position's image;
        // Picasso cancels an earlier request for the same target view.
        Picasso.get().load(imageIds[position]).into(holder.imageView);
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
    }
}
