package com.torvivan.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torvivan.bengalikidsapp.R;

/**
  This custom ViewPager adapter class facilitates the inflating of the correct layout according to the "page" and
 "title" that the current screen should show.
 */

class ImagePagerAdapter extends PagerAdapter
{
    int[] images;
    int[] soundIds;
    String[] titles;
    Context context;
    LayoutInflater inflater;
    public ImagePagerAdapter(Context context, int[] images, int[] sounds, String[] titles)
    {
        this.context = context;
        this.images = images;
        this.soundIds = sounds;
        this.titles = titles;
    }

    @Override
    public int getCount()
    {
        // The page count is the length of the array passed as images; titles must be at least that
        // long.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the page view itself as its key, so identity comparison matches;
        // the cast requires the pageritem root to be a LinearLayout.
        return view == ((LinearLayout)object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        ((ViewPager)container).removeView((LinearLayout)object);
    }

    /**
     * Returns the view of the corresponding screen from layout folder
     * @param view
     * @param position
     * @return rootView
     */
    @Override
    public Object instantiateItem(View view, int position)
    {
        inflater = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflate with layout from R.layout.pageritem
        View rootView = inflater.inflate(R.layout.pageritem, (ViewGroup)view, false);
        // The layout above is inflated without attaching, so the page root rather than the pager
        // comes back; it is added to the pager by hand below.
        TextView text = rootView.findViewById(R.id.Fruittext);
        ImageView image = rootView.findViewById(R.id.Fullimage);
        text.setText(titles[position]);
        image.setImageResource(images[position]);

        ((ViewPager)view).addView(rootView);

        // The same view given to addView is returned as the key, so it can later be found and
        // removed by that reference.
        return rootView;
    }
}
