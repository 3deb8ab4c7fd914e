/*
 * List adapter that fills each row with a Picasso-loaded image and a name, both taken at the row's
 * position from two parallel arrays. New rows are inflated once and keep a ListItemHolder in their
 * tag. Recycled rows reuse that holder. Text size, text colour and background are set again on
 * every call, because a recycled row still carries the settings of the position it last showed.
 */
package com.torvivan.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torvivan.bengalikidsapp.R;

/**
 * Custom Adapter for List of Images
 * with Image Text Details
 */

class CustomListAdapter extends ArrayAdapter<String> {

	Activity activity;
	/**
	 * Row count comes from names through ArrayAdapter, and imageIds is read at the same positions,
	 * so it needs at least as many entries.
	 */
	String[] names;
	int[] imageIds;
	int screenHeight;

	public CustomListAdapter(Activity act,String[] listNames, int[] images, int screen_height) {
		// Passing listNames to ArrayAdapter makes getCount return listNames.length.
		super(act, R.layout.customlistadapter,listNames);
		activity=act;
		names = listNames;
		screenHeight = screen_height;
		imageIds = images;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		View row=convertView;

		// holder instantiate
		ListItemHolder holder = null;

		// Only a fresh row is inflated and sized, and a recycled row already carries its holder in
		// the tag.
		if (row == null) {

			// Layout Inflate
			LayoutInflater inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row=inflater.inflate(R.layout.customlistadapter, parent,false);

			holder = new ListItemHolder();

			//Initializing Image View
			holder.image = row.findViewById(R.id.imageView1);
			// Square icon of screen_height/8, for example 1080 / 8 = 135 pixels.
			holder.image.setLayoutParams(new RelativeLayout.LayoutParams(screenHeight/8, screenHeight/8));
			// Keeps 5 pixels of padding on each side inside the square icon.
			holder.image.setPadding(5, 5, 5, 5);

			holder.text =row.findViewById(R.id.Imagetext);
			row.setTag(holder);

		} else {
			holder = (ListItemHolder) row.getTag();
		}

		// Runs for both new and recycled rows, so each row loads the image for its current
		// position.
		Picasso.get().load(imageIds[pos]).into(holder.image);
		holder.text.setText(names[pos]);

		// TEXT SIZE - SCREEN DEPENDENT
		if (screenHeight >= 1000 && screenHeight < 1300) {

			// A 1080 pixel height lands in this band and gives 1080 / 50 = 21 scaled pixels.
			// Heights below 400 or from 1300 up match no band and keep the layout's text size.
			holder.text.setTextSize(screenHeight / 50);
		} else if (screenHeight >= 700 && screenHeight < 1000) {

			holder.text.setTextSize(screenHeight / 35);
		} else if (screenHeight >= 400 && screenHeight < 700) {

			holder.text.setTextSize(screenHeight / 20);
		}

		// TEXT COLOR and BACKGROUND, alternating by row
		if (pos % 2 == 0) {
			// Even rows get light text on fancy_back1 and odd rows dark text on fancy_back2. Both
			// branches set both values, since a recycled row may come from the other parity.
			holder.text.setTextColor(Color.parseColor("#f1f1f1"));
			row.setBackgroundResource(R.drawable.fancy_back1);
		}
		else {
			holder.text.setTextColor(Color.parseColor("#5D4037"));
			row.setBackgroundResource(R.drawable.fancy_back2);
		}

		return row;
	}

	/**
	 * Caches the row's two child views so recycled rows skip findViewById.
	 */
	static class ListItemHolder
	{
		TextView text;
		ImageView image;
	}
}
