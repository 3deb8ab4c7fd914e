/*
 * Checks, by outcome, the image loader behind the shapes strip under Robolectric: the decode
 * options of each strip image, sample sizes for given bitmap sizes, the memory cache's bound and
 * keys, and which loading task may set a view's bitmap. Only the first test starts a screen; the
 * rest call ImageLoadTask directly on views built here.
 */
package com.torvivan.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import com.torvivan.AppTestBase;
import com.torvivan.SubTaskActivity;
import com.torvivan.bengalikidsapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shapes strip's loader: sample size, the memory cache, and which task may fill a view. */
public class ImageLoaderTest extends AppTestBase {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Reads how the view's bitmap was made from the description its Robolectric shadow keeps; the
     * cast fails unless the view holds a BitmapDrawable.
     */
    private static String source(ImageView view) {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription();
    }

    @Test
    public void shapesStripShowsEachShapeDecodedInTheBackground() {
        // Runs each AsyncTask's background step inline on the calling thread, so only its
        // main-looper result delivery is left for idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity a = start(SubTaskActivity.class, new Intent(ctx, SubTaskActivity.class).putExtra("position", 8));
        idle(100);
        Gallery strip = a.findViewById(R.id.ShapeGallery);
        assertTrue(strip.getChildCount() > 2);
        String[] shapes = {"circle", "square", "rectangle"};
        // The expected text is the shadow's description format, so a different resource, decode
        // path or inSampleSize fails the match.
        for (int i = 0; i < 3; i++)
            assertEquals("Bitmap for resource:com.torvivan.bengalikidsapp:raw/" + shapes[i] + " with options inSampleSize=2",
                    source((ImageView) strip.getChildAt(i)));
    }

    private static int sampleSize(int width, int height) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.outWidth = width;
        o.outHeight = height;
        return ImageLoadTask.calculateInSampleSize(o, 100, 100);
    }

    @Test
    public void sampleSizeIsTheSmallerRatioLessOneAndNeverBelowTwo() {
        // 48x48 is under the request, so the floor of 2 applies; 400x300 gives ratios 4 and 3, and
        // the smaller less one is 2.
        assertEquals(2, sampleSize(48, 48));
        assertEquals(2, sampleSize(400, 300));
        // 1000x800 gives ratios 10 and 8, so 8 less one is 7.
        assertEquals(7, sampleSize(1000, 800));
        assertEquals(24, ImageLoadTask.decodeSampledBitmap(ctx.getResources(), R.raw.hexagon, 100, 100).getWidth());
    }

    /** An eighth of the heap holds a bitmap of a small fraction of it, and the first one stored under a key stays. */
    @Test
    public void memoryCacheKeepsBitmapsWithinAnEighthOfTheHeap() {
        ImageLoadTask task = new ImageLoadTask(new ImageView(ctx), ctx);
        // With a 256 MiB heap, 268435456 / 8 / 1024 = 32768, whose root is 181, so side is 182 and
        // the bitmap takes 182 × 182 × 4 = 132496 bytes.
        int side = (int) Math.sqrt(Runtime.getRuntime().maxMemory() / 8 / 1024) + 1;
        Bitmap big = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        task.addBitmapToMemCache("7", big);
        assertSame(big, task.getBitmapFromMemCache("7"));
        task.addBitmapToMemCache("7", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        assertSame(big, task.getBitmapFromMemCache("7"));
        // Called directly on the test thread; the decode lands in the cache keyed by the resource
        // id as a string.
        task.doInBackground(R.raw.square);
        assertEquals(24, task.getBitmapFromMemCache(String.valueOf(R.raw.square)).getHeight());
    }

    @Test
    public void onlyTheViewsCurrentTaskFillsIt() {
        ImageView view = new ImageView(ctx);
        ImageLoadTask first = new ImageLoadTask(view, ctx);
        // A placeholder AsyncDrawable with no bitmap is what links the view to its loading task.
        view.setImageDrawable(new ImageLoadTask.AsyncDrawable(ctx.getResources(), null, first));
        first.resourceId = R.raw.circle;
        assertFalse("same image already loading", ImageLoadTask.cancelPotentialWork(R.raw.circle, view));
        assertTrue(ImageLoadTask.cancelPotentialWork(R.raw.square, view));
        assertTrue(first.isCancelled());
        // A cancelled task's result is dropped, leaving the placeholder's null bitmap.
        first.onPostExecute(ImageLoadTask.decodeSampledBitmap(ctx.getResources(), R.raw.circle, 100, 100));
        assertNull(((BitmapDrawable) view.getDrawable()).getBitmap());
        ImageLoadTask second = new ImageLoadTask(view, ctx);
        view.setImageDrawable(new ImageLoadTask.AsyncDrawable(ctx.getResources(), null, second));
        new ImageLoadTask(view, ctx).onPostExecute(Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888));
        assertNull("a task the view no longer points to", ((BitmapDrawable) view.getDrawable()).getBitmap());
        // Only the task the placeholder points to replaces it with its decoded bitmap.
        second.onPostExecute(ImageLoadTask.decodeSampledBitmap(ctx.getResources(), R.raw.square, 100, 100));
        assertTrue(source(view).contains("raw/square"));
    }
}
