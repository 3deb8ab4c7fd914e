/*
 * Backs an adapter view with one cell per image, pairing images[position] with titles[position] in
 * an inflated layout. getCount uses images.length, so titles must be at least that long. A
 * recycled view is reused as-is, and only its text and image are rebound.
 */
package com.torvivan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

public class NumberAdapter extends BaseAdapter {
	private Context context;
	private final int[] images;
	private String[] titles;

	public NumberAdapter(Context context, int[] thumbNails,String[] titles) {
		this.context = context;
		this.images=thumbNails;
		this.titles=titles;
	}

	public int getCount() {
		return images.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View grid;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means the root's layout attributes are not applied by
			// any parent.
			grid = inflater.inflate(R.layout.number_fragment_layout, null);
		} else {
			grid = convertView;
		}
		TextView textView = grid.findViewById(R.id.nme);
		ImageView imageView = grid.findViewById(R.id.btnujalani);
		textView.setText(titles[position]);
		imageView.setImageResource(images[position]);
		return grid;
	}
}
