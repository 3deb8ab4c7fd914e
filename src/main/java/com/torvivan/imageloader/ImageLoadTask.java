/*
 * Decodes a drawable resource into a downsampled bitmap on a background thread and sets it on a
 * weakly held ImageView. AsyncDrawable links a view to its pending task. cancelPotentialWork and
 * getBitmapWorkerTask use that link to cancel a task loading other data. onPostExecute sets the
 * bitmap only if the view's drawable still points to this task. Each task builds its own
 * ImageCache, so tasks share no cached bitmaps.
 */
package com.torvivan.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {

    private Context context;
    public int resourceId=0;
    private ImageCache cache;
    private final WeakReference<ImageView> imageViewRef;

    public ImageLoadTask(ImageView imageView, Context context){
        this.context = context;
        imageViewRef = new WeakReference<ImageView>(imageView);
        cache = new ImageCache();
    }

    /**
     * Takes the smaller of the rounded height and width ratios. It returns that value minus one
     * when it exceeds 2, and 2 otherwise, so the result is never below 2. For example, height 1000
     * and width 600 against 100x100 give ratios 10 and 6, and the method returns 5.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);

            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return 2< inSampleSize ? inSampleSize-1 : 2  ;
    }

    /**
     * Returns true when the caller should start a new load. resourceId stays 0 until
     * doInBackground runs, so a task that has not started is always cancelled.
     */
    public static boolean cancelPotentialWork(int data, ImageView imageView) {
        final ImageLoadTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            final int bitmapData = bitmapWorkerTask.resourceId;
            // If bitmapData is not yet set or it differs from the new data
            if (bitmapData != data || bitmapData == 0) {
                // Cancel previous task
                bitmapWorkerTask.cancel(true);
            } else {
                // The same work is already in progress
                return false;
            }
        }
        // No task associated with the ImageView, or an existing task was
        // cancelled
        return true;
    }

    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight){
        // Decode the bitmap with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeResource(res, resId, options);

        // The bounds-only pass above returns no bitmap; it only fills outWidth and outHeight,
        // which the sample size needs.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Returns null for a null view, for a drawable that is not an AsyncDrawable, or when the
     * weakly held task has been collected.
     */
    public static ImageLoadTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getWorkerTask();
            }
        }
        return null;
    }

    /**
     * The first bitmap stored under a key is kept, and later puts for that key are skipped.
     */
    public void addBitmapToMemCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            cache.getMemoryCache().put(key, bitmap);
        }
    }

    @Override
    public Bitmap doInBackground(Integer... resourceIds) {
        // resourceId is set first so that cancelPotentialWork can compare against it. The cache
        // key is the id's decimal string, and the target size is fixed at 100x100.
        resourceId=resourceIds[0];
        Bitmap bitmap = decodeSampledBitmap(context.getResources(), resourceId,100,100);
        addBitmapToMemCache(String.valueOf(resourceIds[0]), bitmap);
        return bitmap;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return cache.getMemoryCache().get(key);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // A cancelled task drops its bitmap. Otherwise the bitmap is set only if the view still
        // exists and still refers to this task, so a reused view never gets another load's image.
        if (isCancelled()) {
            bitmap = null;
        }
        if (imageViewRef != null && bitmap != null) {
            final ImageView imageView = imageViewRef.get();
            final ImageLoadTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
            if (imageView != null && this == bitmapWorkerTask) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * This placeholder drawable lets a view find its pending task. It holds the task weakly, so
     * the task can be collected once nothing else references it.
     */
    static public class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<ImageLoadTask> taskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap,
                             ImageLoadTask bitmapWorkerTask) {
            super(res, bitmap);
            taskReference = new WeakReference<ImageLoadTask>(bitmapWorkerTask);
        }

        public ImageLoadTask getWorkerTask() {
            return taskReference.get();
        }
    }
}
