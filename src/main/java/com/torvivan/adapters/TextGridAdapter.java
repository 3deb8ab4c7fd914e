/*
 * Builds plain TextViews for a grid of strings. Each view is a square cell with bold, centered,
 * brown text on a shared background drawable. Both the cell size and the text size are derived
 * from size.
 */
package com.torvivan.adapters;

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

public class TextGridAdapter extends BaseAdapter{
	Activity activity;
	int size;
	private String[] alphabets;
	public TextGridAdapter(Activity activity,String[] alphabets,int size) {
		this.activity=activity;
		this.size=size;
		this.alphabets=alphabets;
	}

	public int getCount() {
		return alphabets.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		TextView tv;
		if(convertView==null)
		{
			tv=new TextView(activity);
			// Cells are size/11 pixels square; for example, a size of 990 gives 90 pixels.
			tv.setLayoutParams(new AbsListView.LayoutParams(size/11,size/11));
			tv.setTypeface(null,Typeface.BOLD);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(Color.parseColor("#79443b"));
		} else {
			tv=(TextView) convertView;
		}
		// Positions below 34 get larger text. For example, size 800 gives text size 32 below
		// position 34 and 26 after it. A size outside 400 to 1299 sets no text size, so a recycled
		// view keeps its old size.
		if(pos<34){
			if(size>=1000&&size<1300)
				tv.setTextSize(size/30);
			else if(size>=700&&size<1000)
				tv.setTextSize(size/25);
			else if(size>=400&&size<700)
				tv.setTextSize(size/20);
		} else {
			if(size>=1000&&size<1300)
				tv.setTextSize(size/35);
			else if(size>=700&&size<1000)
				tv.setTextSize(size/30);
			else if(size>=400&&size<700)
				tv.setTextSize(size/25);
		}

		tv.setBackgroundResource(R.drawable.grid_child_back);
		tv.setPadding(1,1,1,2);
		tv.setText(alphabets[pos]);
		return tv;
	}

}
