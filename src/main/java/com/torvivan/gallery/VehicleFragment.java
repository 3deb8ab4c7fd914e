/*
 * Shows a vehicles screen: a Gallery of thumbnails above a ViewPager of full-size pages, both
 * built from the same vehicleImages array so a position means the same vehicle in each. When the
 * pager settles on a page, it selects the matching thumbnail and plays that page's sound. Tapping
 * a thumbnail moves the pager and plays the same sound. Both paths share one MediaPlayer field and
 * release the previous player before creating the next, and onDestroyView releases the last one.
 */
package com.torvivan.gallery;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Gallery;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvivan.bengalikidsapp.R;

import view.pager.transforms.effects.DepthPageTransformer;

/**
 *  Opens the vehicles kit: a gallery of thumbnails above a pager of full images, each with its sound
 */

public class VehicleFragment extends Fragment {
    ViewPager viewPager;
    private Gallery gallery;
    private MediaPlayer mediaPlayer;
    View rootView;
    /**
     * Read from the display in onCreateView and passed to the thumbnail adapter.
     */
    int screenHeight;
    /**
     * Used as the pager titles; ImagePagerAdapter reads titles[position], so this array needs at
     * least as many entries as vehicleImages.
     */
    private String[] vehicleNames;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    /**
     * Indexed by both pager and gallery position, so it needs an entry for every page; both
     * arrays hold 14 entries in matching order.
     */
    private int[] pageSounds = new int[]{R.raw.vehicle1, R.raw.vehicle2, R.raw.vehicle3, R.raw.vehicle4, R.raw.vehicle5,
            R.raw.vehicle6, R.raw.vehicle7, R.raw.vehicle8, R.raw.vehicle9, R.raw.vehicle10,
            R.raw.vehicle11, R.raw.vehicle12, R.raw.vehicle13, R.raw.vehicle14};

    /**
     * Feeds both the gallery and the pager; the pager's page count is this array's length, which
     * is 14.
     */
    private  int[] vehicleImages = new int[]{R.raw.veh1, R.raw.veh2, R.raw.veh3, R.raw.veh4, R.raw.veh5,
            R.raw.veh6, R.raw.veh7, R.raw.veh8, R.raw.veh9,R.raw.veh10,
            R.raw.veh11, R.raw.veh12,R.raw.veh13, R.raw.veh14};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Display height in pixels, taken before the layout is inflated.
        screenHeight = displaymetrics.heightPixels;
        rootView = inflater.inflate(R.layout.vehicle_fragment_layout, container, false);

        gallery = rootView.findViewById(R.id.VehicleGallery);
        gallery.setAdapter(new ImageAdapter(getActivity(), vehicleImages, screenHeight));

        vehicleNames = getResources().getStringArray(R.array.vehicle);

        // Starts on the first thumbnail, matching the pager's first page.
        gallery.setSelection(0);

        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);


        viewPager = rootView.findViewById(R.id.vp2);
        // Passing the same image array as the gallery keeps pager position and gallery position
        // pointing at the same vehicle.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), vehicleImages, pageSounds, vehicleNames);
        viewPager.setAdapter(adapter);
        // The true argument makes the pager draw its pages in reverse order, which
        // DepthPageTransformer relies on for its overlap.
        viewPager.setPageTransformer(true, new DepthPageTransformer());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only a settled page (offset 0) plays, not every frame of a scroll.
                if (positionOffset != 0) return;
                // The pager's position is used directly as the gallery index, which relies on both
                // sharing one image array.
                gallery.setSelection(position);
                if (mediaPlayer != null)
                {
                    // Frees the previous clip so a new page does not play over the old one.
                    mediaPlayer.release();
                }
                // pageSounds must have an entry for every page, or this index throws
                // ArrayIndexOutOfBoundsException.
                mediaPlayer = MediaPlayer.create(getActivity(), pageSounds[position]);
                mediaPlayer.start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {}
        });

        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moving the pager also drives onPageScrolled above once it settles.
                viewPager.setCurrentItem(position);
                if (mediaPlayer != null)
                {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(getActivity(), pageSounds[position]);
                mediaPlayer.start();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The player is null if no page has played yet.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        super.onDestroyView();
    }
}
