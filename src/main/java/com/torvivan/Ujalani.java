/*
 * Shows the strings of R.array.number1 as a grid through TextListAdapter. Tapping a cell opens
 * Detail_Activity with that cell's position, and a separate button opens DisplayPictureActivity.
 * onCreate also reads the display size into screenWidth and screenHeight, and each grid tap
 * increments clickCount.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.torvivan.bengalikidsapp.R;

public class Ujalani extends Activity {
	private TextListAdapter adapter;

	int clickCount;
	GridView gridView;	
	Button popupButton;

	private int initialCount = 0;

	Display display;
	int screenWidth;
	int screenHeight;
	boolean enabled = true;

	/**
	 * Only "index" varies between taps; "grid" and "index_point" always carry 3, e.g. the third
	 * cell sends index 2, grid 3, index_point 3.
	 */
	void openDetail(int position) {
		Intent intent = new Intent(Ujalani.this, Detail_Activity.class);
		intent.putExtra("index", position);
		intent.putExtra("grid", 3);
		intent.putExtra("index_point", 3);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ujalani);
		gridView = findViewById(R.id.subgrid1);
		
		
		
		popupButton = findViewById(R.id.btnpopup);
		popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent intent = new Intent(Ujalani.this,DisplayPictureActivity.class);
				startActivity(intent);
            }
        });

		// Getting the string array from strings.xml file.
		String[] values = getResources().getStringArray(R.array.number1);

		// Defining the adapter for the GridView.

		adapter = new TextListAdapter(Ujalani.this, values);
		// Setting Adapter to GridView.
		gridView.setAdapter(adapter);

		display = getWindowManager().getDefaultDisplay();
		Point size = new Point();

		// The catch handles NoSuchMethodError, which is thrown when the runtime has no getSize;
		// size is then filled from getWidth and getHeight.
		try {
			display.getSize(size);
		} catch (java.lang.NoSuchMethodError ignore)
		{ // Older device
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
        screenWidth=size.x;
        screenHeight=size.y;

		// The position is the zero-based cell index, which matches the string array index because
		// the adapter maps positions one to one.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// clickCount is incremented before the detail screen opens, once per tap.
				clickCount++;
				openDetail(position);
			}
		});

	}

}
