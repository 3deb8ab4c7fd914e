/*
 * Supplies one square image view per entry of a resource id array for a horizontal strip. Each
 * image comes from the loader task's memory cache when it is there; otherwise a background decode
 * starts behind a placeholder drawable. getView builds a view or reuses one through a holder
 * stored in its tag, then passes the id and the view to loadImage. loadImage first asks the loader
 * task whether new work is needed. The placeholder bitmap is decoded in getView when a view is
 * created, and loadImage reads it right after.
 */
package com.torvivan.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.torvivan.attrs.StyleableIds;
import com.torvivan.bengalikidsapp.R;
import com.torvivan.imageloader.ImageLoadTask;

class BitmapGalleryAdapter extends BaseAdapter {

    private Context context;
    int[] imageIds;
    Bitmap placeholderBitmap;
    int placeholderResId;
    BitmapFactory.Options decodeOptions;
    int size;

    public BitmapGalleryAdapter(Context context, int[] imageIds, int size) {
        this.context = context;
        this.imageIds = imageIds;
        this.size=size;
        decodeOptions = new BitmapFactory.Options();
        // Index 0 of the styled attribute set gives the item background; getResourceId returns 0
        // when the theme leaves it unset, and the array is recycled at once since it is read only
        // here.
        TypedArray a = context.obtainStyledAttributes(StyleableIds.galleryItemBackground);
        placeholderResId = a.getResourceId(0, 0);
        a.recycle();
    }

    // uses the cached bitmap when present, otherwise decodes it in the background
    public void loadImage(int id, ImageView imageView) {
        // The cache key is the id's decimal text, so an id of 42 is looked up as "42".
        String imageKey = String.valueOf(id);
        // When this check returns false the view keeps what it shows and no new task starts.
        if (ImageLoadTask.cancelPotentialWork(id, imageView)) {
            final ImageLoadTask task = new ImageLoadTask(imageView, context);
            final Bitmap cachedBitmap = task.getBitmapFromMemCache(imageKey);
            if (cachedBitmap != null) {
                imageView.setImageBitmap(cachedBitmap);
            } else {
                // The drawable is built from the placeholder bitmap and the task, and it is set on
                // the view before the task is started with the id.
                final ImageLoadTask.AsyncDrawable asyncDrawable = new ImageLoadTask.AsyncDrawable(context.getResources(), placeholderBitmap, task);
                imageView.setImageDrawable(asyncDrawable);
                task.execute(id);
            }
        }
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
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
            holder.imageView.setLayoutParams(new Gallery.LayoutParams(size/5, size/5));
            holder.imageView.setBackgroundResource(placeholderResId);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Switching off bounds-only decoding makes the call return real pixels, and a sample
            // size of 4 makes the placeholder a quarter of the source width and height.
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = 4;
            placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder, decodeOptions);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        loadImage(imageIds[position], holder.imageView);
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
    }
}
