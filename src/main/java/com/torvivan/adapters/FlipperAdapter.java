/*
 * Supplies one list item per background resource. Each item is a ViewFlipper layout holding two
 * images sized to a fixed height. The constructor loads the four slide animations once so that
 * every getView call can share them. getView reuses or inflates the layout and shows the
 * position's background on the second image. It then picks the animation pair from the child the
 * flipper currently displays. getItem and getItemId carry no data, so callers can only rely on
 * position.
 */
package com.torvivan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.torvivan.bengalikidsapp.R;

public class FlipperAdapter extends BaseAdapter{
	Context context;
	int [] backgrounds;
	int itemHeight;
	Animation slideInRight,slideOutLeft,slideInLeft,slideOutRight;
	public FlipperAdapter(Context context,int[] backgrounds, int itemHeight) {
		this.context=context;
		this.backgrounds=backgrounds;
		this.itemHeight=itemHeight;
		slideInRight = AnimationUtils.loadAnimation(context,R.anim.slide_in_right);
		slideOutLeft = AnimationUtils.loadAnimation(context,R.anim.slide_out_to_left);
		slideInLeft = AnimationUtils.loadAnimation(context,R.anim.slide_in_left);
		slideOutRight = AnimationUtils.loadAnimation(context,R.anim.slide_out_from_right);
	}

	public int getCount() {
		return backgrounds.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertV, ViewGroup parent) {
		View v=convertV;
		if(v==null)
		{
			LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With a null parent, the layout attributes on the inflated root are not applied by
			// any parent.
			v=li.inflate(R.layout.custom_adapter_layout, null);
		}
		ViewFlipper myViewFlipper = v.findViewById(R.id.flipper1);

		ImageView firstImage = v.findViewById(R.id.imageView1);
		ImageView secondImage = v.findViewById(R.id.imageView2);
		// Both images get the full width and itemHeight pixels, replacing whatever params
		// inflation gave them. A recycled view is resized the same way.
		firstImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight));
		secondImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight));
		secondImage.setBackgroundResource(backgrounds[position]);
		// When child 0 is showing, the next flip uses the left-in and right-out pair. Any other
		// child uses the right-in and left-out pair.
		if(myViewFlipper.getDisplayedChild()==0){
			myViewFlipper.setInAnimation(slideInLeft);
			myViewFlipper.setOutAnimation(slideOutRight);
		}
		else{
			myViewFlipper.setInAnimation(slideInRight);
			myViewFlipper.setOutAnimation(slideOutLeft);
		}
		return v;
	}

}
