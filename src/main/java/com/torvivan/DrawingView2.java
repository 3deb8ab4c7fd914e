/*
 * Draws freehand strokes into one shared Path. onTouchEvent sends each touch action to touchDown,
 * touchMove or touchUp, which extend the path from lastX/lastY, then calls invalidate so onDraw
 * strokes the whole path with the red, round-capped paint. Nothing resets the path, so strokes
 * build up across gestures. onSizeChanged builds a bitmap and canvas from the constructor's width
 * and height.
 */
package com.torvivan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

class DrawingView2 extends View {

	public Paint paint;

	private Bitmap bitmap;

	private Canvas canvas;

	private Path path;
	float lastX, lastY;

	int width;
	int height;

	public DrawingView2(Context context, int width, int height) {
		super(context);
		path =  new Path();
		paint = new Paint();

		this.width = width;
		this.height = height;

		paint.setColor(Color.RED);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(18.0f);
	}

	/**
	 * Moves under 5 pixels on both axes are dropped and lastX/lastY stay put. Otherwise a
	 * quadratic curve uses the last point as control and ends at the midpoint, e.g. last (0,0),
	 * new (10,4) ends at (5,2).
	 */
	public void touchMove(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);

		if ((dx >= 5) || (dy >= 5)) {
			path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
		}
	}

	/**
	 * Starts a new subpath and seeds lastX/lastY, which touchMove needs for this stroke.
	 */
	public void touchDown(float x, float y) {
		path.moveTo(x, y);
		lastX = x;
		lastY = y;
	}

	/**
	 * Joins the last midpoint to the lift point with a straight segment.
	 */
	public void touchUp(float x, float y) {
		path.lineTo(x, y);
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// The size comes from the constructor's width and height, not from w and h.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		canvas = new Canvas(bitmap);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// get the event position
		float eventX = event.getX();
		float eventY = event.getY();
		// check which action was used
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			touchDown(eventX, eventY);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			touchMove(eventX, eventY);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			touchUp(eventX, eventY);
			invalidate();
			break;
		}
		// Returning true for every event keeps this view receiving the MOVE and UP events that
		// follow a DOWN.
		return true;
	}
}
