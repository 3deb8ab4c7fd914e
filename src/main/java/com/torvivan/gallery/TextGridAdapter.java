/*
 * Grid adapter that turns each string in items into a square TextView cell sized from the screen
 * height, with the text size picked from a height band. Bold type, centring, colour and cell size
 * are set once when a cell is created. Text size, background and text are set on every call, so a
 * recycled cell shows its new position correctly.
 */
package com.torvivan.gallery;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

import java.util.List;

/**
 * Custom Adapter showing each string as a square text cell
 *
 */
class TextGridAdapter extends BaseAdapter {

	private List<String> items;
	private Activity activity;
	/**
	 * Used both for the cell's side and for choosing the text size band.
	 */
	int screenHeight;

	public TextGridAdapter(Activity activity, List<String> items, int screenHeight) {
		this.activity = activity;
		this.items = items;
		this.screenHeight = screenHeight;
	}

	public int getCount() {
		// One cell per string in items.
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view;

		// View instantiate
		if (convertView == null) {

			view = new TextView(activity);
			// Square cell of screenHeight/12, for example 1080 / 12 = 90 pixels.
			view.setLayoutParams(new AbsListView.LayoutParams(screenHeight / 12,
					screenHeight / 12));

			view.setTypeface(null, Typeface.BOLD);
			view.setGravity(Gravity.CENTER);
			view.setTextColor(Color.parseColor("#79443b"));
		} else {
			view = (TextView) convertView;
		}
		// Font Text Size
		if (screenHeight >= 1000 && screenHeight < 1300) {

			// A 1080 pixel height falls in this band and gives 1080 / 30 = 36 scaled pixels.
			// Heights below 400 or from 1300 up match no band and keep the TextView's existing
			// size.
			view.setTextSize(screenHeight / 30);
		} else if (screenHeight >= 700 && screenHeight < 1000) {

			view.setTextSize(screenHeight / 25);
		} else if (screenHeight >= 400 && screenHeight < 700) {

			view.setTextSize(screenHeight / 20);
		}

		// Assigning the details into the view
		view.setBackgroundResource(R.drawable.grid_child_back);
		// The cell shows the string at its position in items.
		view.setText(items.get(position));

		return view;
	}
	
	
}
