/*
 * Builds square image views for a thumbnail strip, one per resource id. Views are reused when
 * offered, with a holder kept in the view's tag to skip another lookup. The image for each
 * position is loaded by Picasso into whichever view is bound.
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

class PicassoThumbAdapter extends BaseAdapter {

    private Context context;
    private int[] imageIds;
    private int placeholderResId;
    int size;

    public PicassoThumbAdapter(Context context, int[] imageIds, int size) {
        this.context = context;
        this.imageIds = imageIds;
        this.size=size;
        TypedArray a = context.obtainStyledAttributes(StyleableIds.galleryItemBackground);
        // Index 0 of the styled attribute set gives the background drawn behind each thumbnail; 0
        // results when the theme omits it.
        placeholderResId = a.getResourceId(0, 0);
        a.recycle();
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position because items are identified only by position in this
        // strip.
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
            // Both sides are a fifth of the size by integer division; a size of 2400 gives
            // 480-pixel squares.
            holder.imageView.setLayoutParams(new Gallery.LayoutParams(size/5, size/5));
            holder.imageView.setBackgroundResource(placeholderResId);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind reloads the position's image into the view; for a recycled view, Picasso
        // cancels the request it had before.
        Picasso.get().load(imageIds[position]).into(holder.imageView);
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
    }
}
