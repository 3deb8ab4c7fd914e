/*
 * Drives the drawing page through its buttons, dialogs and touch events. It checks the result on
 * the brush, read by reflection from DrawingView's strokePaint, and on files written to external
 * storage. The helpers open a tool's size dialog and pick a size, confirm a yes/no dialog, set the
 * opacity through its seek bar, and draw a horizontal stroke. Each test starts a fresh page.
 */
package com.torvivan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvivan.bengalikidsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The drawing page, opened from the home grid's card 18 (HomeCardAdapter.openTarget). */
public class DrawingPageTest extends AppTestBase {
    Drawing page;
    DrawingView canvas;

    @Before
    public void openPage() {
        Drawing.mode = 0; // static, left over from earlier tests
        Intent in = new Intent();
        in.putExtra("position", 18);
        in.setClass(RuntimeEnvironment.getApplication(), Drawing.class);
        page = start(Drawing.class, in);
        canvas = page.findViewById(R.id.drawing);
    }

    /** The paint the strokes are drawn with. */
    Paint brush() throws Exception {
        // strokePaint is private, so it is read by reflection, and renaming that field breaks
        // these tests.
        Field f = DrawingView.class.getDeclaredField("strokePaint");
        f.setAccessible(true);
        return (Paint) f.get(canvas);
    }

    float px(int dp) {
        // Converts dp to pixels with the page's display density, so the width checks hold on any
        // density; for example, 10 dp is 10 px at density 1 and 20 px at density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, page.getResources().getDisplayMetrics());
    }

    void choose(int button, int size) {
        page.findViewById(button).performClick();
        // The size buttons live in the dialog that the tool button opens, so they are looked up on
        // the latest dialog, not on the page.
        ShadowDialog.getLatestDialog().findViewById(size).performClick();
    }

    void confirm(int button) {
        page.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets main-looper work posted by the positive button run before the caller checks the
        // result.
        idle(50);
    }

    void opacity(int percent) {
        page.findViewById(R.id.opacity_btn).performClick();
        Dialog opacity = ShadowDialog.getLatestDialog();
        ((SeekBar) opacity.findViewById(R.id.opacity_seek)).setProgress(percent);
        opacity.findViewById(R.id.opq_ok).performClick();
    }

    void stroke(int... xs) {
        // The stroke starts at y=40, rises by one per move and ends at y=80, with the x values
        // given.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xs[0], 40, 0));
        for (int i = 1; i < xs.length; i++)
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, xs[i], 40 + i, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xs[xs.length - 1], 80, 0));
    }

    @Test
    public void brushEraserSwatchOpacityRainbowBlurAndNewDrawing() throws Exception {
        choose(R.id.draw_btn, R.id.small_brush);
        assertEquals(px(10), brush().getStrokeWidth(), 0.01);
        // The small brush is 10 dp and the starting colour is 0xFF660000.
        assertEquals(0xFF660000, brush().getColor());
        choose(R.id.erase_btn, R.id.large_brush);
        assertEquals(px(30), brush().getStrokeWidth(), 0.01);
        // The large eraser is 30 dp wide and paints white.
        assertEquals(Color.WHITE, brush().getColor());

        ViewGroup swatches = page.findViewById(R.id.paint_colors);
        swatches.getChildAt(1).performClick();
        assertEquals(Color.RED, brush().getColor());
        // Picking a swatch returns to drawing at 10 dp, even straight after the 30 dp eraser.
        assertEquals(px(10), brush().getStrokeWidth(), 0.01);
        // The picked swatch switches to paint_selected while the earlier one goes back to paint.
        assertEquals(R.drawable.paint_selected, shadowOf(((ImageView) swatches.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.paint, shadowOf(((ImageView) swatches.getChildAt(0)).getDrawable()).getCreatedFromResId());

        opacity(50);
        // 50 percent becomes alpha 128: 255 × 50 / 100 = 127.5, rounded to the nearest whole
        // value.
        assertEquals(128, brush().getAlpha());
        page.findViewById(R.id.opacity_btn).performClick();
        // Reopening the dialog shows the stored percentage rather than a default.
        assertEquals("50%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.opq_txt)).getText().toString());
        // The opacity outlasts a new colour and the eraser, which stays white.
        swatches.getChildAt(2).performClick();
        assertEquals(128, brush().getAlpha());
        choose(R.id.erase_btn, R.id.small_brush);
        opacity(40);
        // Opacity set while erasing leaves the eraser white.
        assertEquals(Color.WHITE, brush().getColor());
        choose(R.id.draw_btn, R.id.small_brush);
        // That opacity carries over to the brush picked next: 255 × 40 / 100 = 102.
        assertEquals(102, brush().getAlpha());

        page.findViewById(R.id.magic).performClick();
        // The magic button switches to mode 1, where moves change the brush colour: the first move
        // gives pure green and the next raises red by 2.
        assertEquals(1, Drawing.mode);
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 20, 0));
        int first = brush().getColor();
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 30, 0));
        assertEquals(Color.rgb(0, 255, 0), first);
        assertEquals(Color.rgb(2, 255, 0), brush().getColor());

        page.findViewById(R.id.shape).performClick();
        // The shape button sets mode back to 0, turns the background black and puts a blur mask on
        // the brush.
        assertEquals(0, Drawing.mode);
        assertEquals(Color.BLACK, ((ColorDrawable) canvas.getBackground()).getColor());
        assertTrue(brush().getMaskFilter() instanceof BlurMaskFilter);

        // Confirming a new drawing restores the white background, drops the blur and sets the
        // width to 30 dp, though the small brush was picked last.
        confirm(R.id.new_btn);
        assertEquals(Color.WHITE, ((ColorDrawable) canvas.getBackground()).getColor());
        assertNull(brush().getMaskFilter());
        assertEquals(px(30), brush().getStrokeWidth(), 0.01);
    }

    @Test
    public void saveWritesTheDrawingAsJpegUnderDrawingImages() throws Exception {
        stroke(10, 60, 120);
        File dir = new File(Environment.getExternalStorageDirectory(), "DrawingImages1");
        page.findViewById(R.id.save_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertFalse(dir.exists());

        assertTrue(dir.createNewFile()); // a file where the folder should be: the write fails
        confirm(R.id.save_btn);
        // A plain file in the folder's place makes the write fail, and the failure toast is shown.
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertTrue(dir.delete());

        confirm(R.id.save_btn);
        assertEquals("Image Stored in SD card successfully", ShadowToast.getTextOfLatestToast());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().matches("Savedimg11-[0-9]+\\.jpeg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(2, in.read(head));
        }
        // FF D8 is the JPEG start-of-image marker.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        // Decoding only the bounds reads the size without the pixels; the size equals the canvas,
        // so the whole view is saved at its own size.
        assertEquals(canvas.getWidth(), size.outWidth);
        assertEquals(canvas.getHeight(), size.outHeight);

        // Fifty more saves in a row leave 51 files, so the names of quick successive saves never
        // collide.
        for (int i = 0; i < 50; i++) confirm(R.id.save_btn);
        assertEquals("no save overwrites another", 51, dir.listFiles().length);
    }
}
