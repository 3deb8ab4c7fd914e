/*
 * Supplies the Gallery with one ImageView per resource id on the theme's gallery item background.
 * Picasso loads each image and FIT_XY stretches it to fill the square. Views are created and
 * styled once, then reused through a GalleryImageHolder in the tag, and only the image load runs
 * again for a recycled view.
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
 * Gallery adapter that shows each resource id as a square thumbnail with side size/5.
 */
class GalleryImageAdapter extends BaseAdapter {
	/**
	 * ComputersFragment passes the screen height, so a 1080 pixel height gives thumbnails of 1080
	 * / 5 = 216 pixels.
	 */
	int size;
	private Context context;

	private int[] imageIds;
	private int backgroundRes;

	public GalleryImageAdapter(Context c, int[] imageids, int size) {
		context = c;
		imageIds = imageids;
		this.size = size;

		// Item background taken from the current theme
		TypedArray styledAttrs = c.obtainStyledAttributes(StyleableIds.galleryItemBackground);
		// Reads the single attribute at index 0. If the theme doesn't define it, the result is 0,
		// and setBackgroundResource(0) leaves the item with no background.
		backgroundRes = styledAttrs.getResourceId(0, 0);
		// The TypedArray is recycled as soon as the id is read, as the Android API requires.
		styledAttrs.recycle();

	}

	public int getCount() {
		// One Gallery item per resource id.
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

		// holder instantiate
		GalleryImageHolder holder = null;

		// Size, background and scale type are the same for every item, so they are set only when a
		// view is created.
		if(row==null){

			ImageView imageView = new ImageView(context);

			row = imageView;

			holder = new GalleryImageHolder();
			holder.image=imageView;

			holder.image.setLayoutParams(new Gallery.LayoutParams(size/5, size/5));
			holder.image.setBackgroundResource(backgroundRes);

			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

			row.setTag(holder);

		} else {
			holder = (GalleryImageHolder) row.getTag();
		}

		// Runs for new and recycled views alike, so a reused view loads the image for its new
		// position.
		Picasso.get().load(imageIds[position]).into(holder.image);

		return row;
	}

	static class GalleryImageHolder {
		ImageView image;

	}

}
