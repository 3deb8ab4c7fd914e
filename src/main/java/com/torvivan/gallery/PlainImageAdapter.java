/*
 * Gallery adapter that gives each resource id a square ImageView of size / 5 pixels on the theme's
 * gallery item background, and loads the image into it with Picasso. Views are created and styled
 * once, then reused through a PlainImageHolder kept in the tag.
 */
package com.torvivan.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torvivan.attrs.StyleableIds;

/**
 * Gallery adapter like GalleryImageAdapter, except it sets no scale type, so ImageView's default
 * FIT_CENTER applies.
 */
class PlainImageAdapter extends BaseAdapter{
	private Context context;
	private int[] imageIds;
	private int backgroundRes;
	/**
	 * Side of each square is size / 5, so a size of 1280 gives 256 pixel items.
	 */
	int size;
	public PlainImageAdapter(Context c, int[] image_ids, int size) {
		context = c;
		imageIds = image_ids;
		this.size=size;

		// Item background taken from the current theme
		TypedArray styledAttrs = context.obtainStyledAttributes(StyleableIds.galleryItemBackground);
		// Index 0 is the single attribute requested, and 0 is returned when the theme lacks it,
		// leaving no background.
		backgroundRes = styledAttrs.getResourceId(0, 0);
		// Recycled right after reading, as the Android API requires for TypedArray.
		styledAttrs.recycle();
	}

	public int getCount() {
		return imageIds.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row=convertView;

		PlainImageHolder holder = null;

		if(row==null){

			ImageView imageView = new ImageView(context);
			// Layout size is set once at creation and kept when the view is recycled.
			imageView.setLayoutParams(new Gallery.LayoutParams(size/5, size/5));

			row = imageView;

			holder = new PlainImageHolder();
			holder.image=imageView;

			holder.image.setBackgroundResource(backgroundRes);

			row.setTag(holder);

		} else {
			holder = (PlainImageHolder) row.getTag();

		}
		// Runs on every call, so a recycled view loads the image for its new position.
		Picasso.get().load(imageIds[position]).into(holder.image);
		return row;
	}

	static class PlainImageHolder {
		ImageView image;
	}


}
