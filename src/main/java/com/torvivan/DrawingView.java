/*
 * Lets the user draw freehand strokes that are kept on an off-screen bitmap. On touch down a
 * single shared path starts. Each move extends it, and lifting the finger draws the path into the
 * bitmap and empties it. onDraw paints the bitmap and then the live path on top. The color,
 * opacity, eraser and width setters all change the one strokePaint, and opacity is stored apart
 * from the color so it can be put back after a color change. When Drawing.mode is 1, every move
 * takes the next color from a precomputed gradient list. The bitmap and its canvas exist only
 * after onSizeChanged has run, so drawing and clearing depend on it.
 */
package com.torvivan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torvivan.bengalikidsapp.R;

import java.util.ArrayList;
import java.util.List;

class DrawingView extends View {
	float maxSize = 100, defaultSize = 50;
	private int brushSize = 20;
	private int alpha = 255;
	/**
	 * penColor and alpha are kept apart because Paint.setColor overwrites the paint's alpha; the
	 * setters below reapply both.
	 */
	private int penColor = 0xFF660000;
	private boolean eraserOn = false;
	private float strokeWidth;
	private float size;
	private Paint strokePaint;
	private Path currentPath;
	private Paint bitmapPaint;
	private Bitmap drawBitmap;
	private Canvas drawCanvas;
	private ArrayList<Path> paths = new ArrayList<Path>();
	private ArrayList<Path> undonePaths = new ArrayList<Path>();
	private int colorIndex = 0;
	private final List<Integer> colorList;
	float lastX, lastY, touchUpX, touchUpY = 0;
	float eventX, eventY;
	LinearLayout mainLayout;
	
	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
		colorList = buildColorList();
	}

	/**
	 * Returns the current index and then advances it, wrapping to 0 once it reaches the list size;
	 * with 601 colors the calls give 0, 1, ..., 600, 0, ...
	 */
	private int nextColorIndex() {
		if (colorIndex == colorList.size()) {
			colorIndex = 0;
		}
		return colorIndex++;
	}

	// rainbow gradient cycled through while drawing in rainbow mode
	private List<Integer> buildColorList() {
		// Six ramps of 100 steps plus a closing pure green give 601 colors: green to yellow,
		// yellow to red, red to magenta, magenta to blue, blue to cyan, then cyan to green.
		// Integer division keeps each channel in 0..255, e.g. i = 50 gives 50 * 255 / 100 = 127.
		List<Integer> colorList = new ArrayList<Integer>();
		for (int i = 0; i < 100; i++) {
			int color = Color.rgb(i * 255 / 100, 255, 0);
			colorList.add(color);
		}
		for (int i = 100; i > 0; i--) {
			int color = Color.rgb(255, i * 255 / 100, 0);
			colorList.add(color);
		}
		for (int i = 0; i < 100; i++) {
			int color = Color.rgb(255, 0, i * 255 / 100);
			colorList.add(color);
		}
		for (int i = 100; i > 0; i--) {
			int color = Color.rgb(i * 255 / 100, 0, 255);
			colorList.add(color);
		}
		for (int i = 0; i < 100; i++) {
			int color = Color.rgb(0, i * 255 / 100, 255);
			colorList.add(color);
		}
		for (int i = 100; i > 0; i--) {
			int color = Color.rgb(0, 255, i * 255 / 100);
			colorList.add(color);
		}
		colorList.add(Color.rgb(0, 255, 0));
		return colorList;
	}

	public void applyBlur(Canvas canvas) {
		float radius = 3 * 6f;
		BlurMaskFilter filter = new BlurMaskFilter(radius,
				BlurMaskFilter.Blur.SOLID);
		// A SOLID blur keeps the stroke opaque inside and adds an 18-pixel glow outside it; the
		// filter stays on strokePaint for all later strokes until it is replaced. This method
		// reads drawCanvas, so onSizeChanged must have run first.
		strokePaint.setMaskFilter(filter);
		invalidate();

		int canvasWidth = drawCanvas.getWidth();
		int canvasHeight = drawCanvas.getHeight();
		viewX = this.getX();
		viewY = this.getY();
		int shortest = Math.min(canvasWidth, canvasHeight) / 2;
	}

	// getting size
	public float getSize() {
		return size;
	}

	// getting drawing opacity
	public int getAlphaPercent() {
		// Converts the stored 0..255 alpha back to a percent, e.g. 128 / 255 * 100 = 50.2, which
		// rounds to 50.
		return Math.round((float) alpha / 255 * 100);
	}

	// setting size
	public void setStrokeWidthDp(float value) {
		// Converts dp to pixels with the display density, e.g. 10 dp at density 2.0 gives 20 px.
		strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				value, getResources().getDisplayMetrics());
		strokePaint.setStrokeWidth(strokeWidth);
	}

	// setting color
	public void setColorHex(String newColor) {
		mainLayout = findViewById(R.id.main_layout);
		invalidate();
		// Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
		// IllegalArgumentException for anything else. It also sets the paint while the eraser is
		// on.
		penColor = Color.parseColor(newColor);
		strokePaint.setColor(penColor);
		strokePaint.setAlpha(alpha);
	}

	// enabling eraser
	public void setEraser(boolean isEraserOn) {
		eraserOn = isEraserOn;
		// Color.WHITE is opaque, so the eraser draws at full opacity whatever alpha holds; turning
		// it off restores the pen color and the stored alpha.
		if (eraserOn)
			strokePaint.setColor(Color.WHITE);
		else{
			strokePaint.setColor(penColor);
			strokePaint.setAlpha(alpha);
		}
	}

	// setting drawing size
	public void setSize(float newSize) {
		size = newSize;
	}

	public void setOpacity(int newOpacity) {
		// This maps a percent to 0..255, e.g. 50 becomes 128. setColor also replaces the alpha, so
		// the color must be set before setAlpha. The eraser stays white; the pen takes the
		// opacity when the eraser is turned off.
		int val = Math.round((float) newOpacity / 100 * 255);
		alpha = val;
		if (!eraserOn) {
			strokePaint.setColor(penColor);
			strokePaint.setAlpha(val);
		}
	}

	// initializing
	public void initPaints() {
		// Runs from the constructor, before colorList exists. The paint starts 20 px wide;
		// strokeWidth and size take the medium_size integer resource, which reaches the paint only
		// through setStrokeWidthDp.
		currentPath = new Path();
		strokePaint = new Paint();
		strokePaint.setColor(penColor);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(20);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		bitmapPaint = new Paint(Paint.DITHER_FLAG);
		paths.add(currentPath);
		size = strokeWidth = getResources().getInteger(R.integer.medium_size);
	}

	// clearing canvas
	public void clearCanvas() {
		// CLEAR mode sets every bitmap pixel to transparent, so whatever lies behind the view
		// shows through.
		drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Finished strokes come from the bitmap, and the path being drawn goes on top with the
		// current paint.
		canvas.drawBitmap(drawBitmap, 0, 0, bitmapPaint);
		canvas.drawPath(currentPath, strokePaint);
	}

	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		// The up and down d-pad keys step brushSize by 10 with a floor of 10, e.g. 20 goes to 10
		// and then stays at 10. Returning true for these keys consumes them, and other keys go to
		// super.
		if (key == KeyEvent.KEYCODE_DPAD_UP)
			brushSize += 10;
		if (key == KeyEvent.KEYCODE_DPAD_DOWN)
			brushSize -= 10;
		if (brushSize < 10)
			brushSize = 10;
		this.invalidate();
		return key == KeyEvent.KEYCODE_DPAD_UP || key == KeyEvent.KEYCODE_DPAD_DOWN || super.onKeyDown(key, event);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new blank ARGB_8888 bitmap is made on every size change, and what was drawn before is
		// not carried over.
		drawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawCanvas = new Canvas(drawBitmap);
	}

	float viewX;
	float viewY;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		eventX = event.getX();
		eventY = event.getY();
		
		float posX = event.getX();
		float posY = event.getY();

		// getAction keeps pointer bits, so only single-pointer down, move and up match; any other
		// action returns false.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// The same Path object is reused for every stroke, and a new stroke empties
			// undonePaths. Returning true for down is what makes the view receive the following
			// move and up events.
			currentPath.moveTo(posX, posY);
			float xStart = Math.min(posX, posY);
			undonePaths.clear();
			break;
		case MotionEvent.ACTION_MOVE:
			currentPath.lineTo(posX, posY);
			
			lastX = event.getX();
			lastY = event.getY();
			
			// In rainbow mode each move recolors the whole paint. The live path is redrawn in the
			// newest color and is finished in the color the last move picked.
			if (Drawing.mode == 1) {
				strokePaint.setColor(colorList.get(nextColorIndex()));
			}
			paths.add(currentPath);
			break;
		case MotionEvent.ACTION_UP:
			// Lifting the finger draws the path into the bitmap with the current paint. Resetting
			// it afterwards empties the shared path, so the stroke now shows only through the
			// bitmap.
			drawCanvas.drawPath(currentPath, strokePaint);
			touchUpX = event.getX();
			touchUpY = event.getY();
			drawCanvas.drawRect(posX, posY, touchUpX, touchUpY, strokePaint);
			
			currentPath.reset();
			break;
		default:
			return false;
		}
		invalidate();
		return true;
	}
}
