/*
 * Lets the user draw freehand red strokes with a finger. Touch events extend a live Path, which
 * onDraw paints. When the finger lifts, the path is painted into an offscreen bitmap and then
 * reset, so finished strokes persist there. onSizeChanged must run before a stroke ends or
 * clearDrawing is called, because it creates that bitmap and its canvas.
 */
package com.torvivan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomView extends View {

    /**
     * Holds only the stroke in progress; finished strokes live in bitmap.
     */
    private Path strokePath;
    public Paint strokePaint, bitmapPaint;
    private Bitmap bitmap;
    private Canvas canvas;

    Context context;


    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        strokePaint = new Paint();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        strokePath = new Path();

        strokePaint.setColor(Color.RED);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(15f);


    }

    /**
     * Clears only finished strokes in the bitmap to transparent; a stroke still being drawn stays
     * in strokePath.
     */
    public void clearDrawing() {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The live path is drawn first, so finished strokes in the bitmap paint over it where they
        // overlap.
        canvas.drawPath(strokePath, strokePaint);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Every size change replaces the bitmap with a new, empty one, so finished strokes are
        // lost when the view is resized.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float strokeX = event.getX();
        float strokeY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                strokePath.moveTo(strokeX, strokeY);
                break;

            case MotionEvent.ACTION_MOVE:
                strokePath.lineTo(strokeX, strokeY);
                break;

            // Commit the finished stroke to the backing bitmap
            case MotionEvent.ACTION_UP:
                // Paints the finished stroke into the bitmap with the same red, round-capped,
                // 15-pixel paint used for the live path.
                canvas.drawPath(strokePath, strokePaint);
                // Reset so the next ACTION_DOWN starts a new path and the finished stroke is not
                // drawn again from the path.
                strokePath.reset();
                break;
        }
        invalidate();
        // Returning true consumes ACTION_DOWN, which keeps the following MOVE and UP events coming
        // to this view.
        return true;

    }

}
