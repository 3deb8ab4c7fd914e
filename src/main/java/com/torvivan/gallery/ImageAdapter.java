/*
 * Supplies square thumbnails to a Gallery, each loaded by Picasso from a resource id in imageIds,
 * with a themed background behind it. The constructor reads that background once. getView builds
 * an ImageView and ViewHolder only when no view is offered for reuse; otherwise it takes the
 * holder from the view's tag. In both cases it then loads the image for the current position.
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

class ImageAdapter extends BaseAdapter {
    private Context context;
    private int[] imageIds;
    int imageSize;
    private int backgroundResId;

    public ImageAdapter(Context context, int[] imageIds, int imgSize) {
        this.context = context;
        this.imageIds = imageIds;
        this.imageSize = imgSize;


        // Index 0 in getResourceId is the first attribute of the styleable set; it falls back to 0
        // when the theme does not define that attribute. recycle must follow, because the
        // TypedArray is returned to a shared pool.
        TypedArray a = context.obtainStyledAttributes(StyleableIds.galleryItemBackground);

        //get the attributes id

        backgroundResId = a.getResourceId(0, 0);


        a.recycle();
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null and getItemId returns 0, so click listeners get the position but no item or
        // distinct id.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            ImageView imageView = new ImageView(context);
            convertView = imageView;
            holder = new ViewHolder();

            holder.imageView= imageView;


            // Each side is one fifth of imgSize; with a value of 1920 every thumbnail is 384 by
            // 384 pixels.
            imageView.setLayoutParams(new Gallery.LayoutParams(imageSize / 5, imageSize / 5));
            holder.imageView.setBackgroundResource(backgroundResId);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Runs for new and recycled views alike, so a reused ImageView is pointed at the picture
        // for the new position.
        Picasso.get().load(imageIds[position]).into(holder.imageView);


        return convertView;
    }

    static class ViewHolder {

        ImageView imageView;


    }
}
