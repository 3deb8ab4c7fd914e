/*
 * Supplies one styled text cell per string to an adapter view. getCount reports the array length,
 * and getView inflates row_layout2 only when no recycled view is passed. It styles that view and
 * caches its label in a ViewHolder tag, so reused views skip the lookup and styling. getItem and
 * getItemId both return the position itself.
 */
package com.torvivan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

public class TextListAdapter extends BaseAdapter {

	// Declare Variables

	public static LayoutInflater inflater;
	private Ujalani activity;
	String[] items;

	public TextListAdapter(Ujalani activity, String[] values) {
		this.activity = activity;
		this.items = values;
		// inflater is static, so each new adapter replaces the inflater that every instance uses
		// with one from the latest activity.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;

		if (view == null) {

			view = inflater.inflate(R.layout.row_layout2, null);
			holder = new ViewHolder();
			holder.label = view.findViewById(R.id.textView461);

			view.setTag(holder);

			// Background, color, size and typeface are set only on inflation; recycled views keep
			// them, and only the text is reset below.
			view.setBackgroundResource(R.drawable.grid_child_back);

			holder.label.setTextColor(Color.BLACK);
			holder.label.setTextSize(23);
			holder.label.setTypeface(Typeface.DEFAULT_BOLD);

		} else {
			// Recycled views carry the holder set at inflation, so their label is found without
			// findViewById.
			holder = (ViewHolder) view.getTag();
		}
		if (items.length <= 0) {
			holder.label.setText("No Data");
		} else {
			holder.label.setText(items[position]);
		}

		return view;
	}
	
	private static class ViewHolder {
		public TextView label;
	}
}
