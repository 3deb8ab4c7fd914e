/*
 * Shows nineteen flower pictures in two widgets at once: a thumbnail strip and a swiping pager,
 * both built from the same image id array, with a parallel array of sound ids. When the pager
 * settles on a page, the strip selects that position and its sound plays. When a thumbnail is
 * tapped, the pager moves to that position and its sound plays. Both paths share one player field
 * and release the old player before creating the next one. The player is released again when the
 * view is torn down.
 */
package com.torvivan.gallery;

import android.content.res.Resources;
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

import pager.transforms.page.effect.PageTransformer;

public class FlowerFragment extends Fragment {

    private Gallery gallery;
    private Animation slideInAnimation, slideOutAnimation;
    private MediaPlayer mediaPlayer;
    /**
     * Entry i is the sound for entry i of the image array, and both hold 19 ids. A position from
     * either widget indexes straight into this array, so an image added without a matching sound
     * here would throw on that page.
     */
    private int[] flowerAudioIds = {
            R.raw.flw1,R.raw.flw2,R.raw.flw3,R.raw.flw4,R.raw.flw5,
            R.raw.flw6,R.raw.flw7,R.raw.flw8,R.raw.flw9,R.raw.flw10,
            R.raw.flw11,R.raw.flw12,R.raw.flw13,R.raw.flw14,R.raw.flw15,
            R.raw.flw16,R.raw.flw17,R.raw.flw18,R.raw.flw19
    };
    private int[] flowerImageIds = {
            R.raw.flower1,R.raw.flower2,R.raw.flower3,R.raw.flower4,R.raw.flower5,
            R.raw.flower6,R.raw.flower7,R.raw.flower8,R.raw.flower9,R.raw.flower10,
            R.raw.flower11,R.raw.flower12,R.raw.flower13,R.raw.flower14,R.raw.flower15,
            R.raw.flower16,R.raw.flower17,R.raw.flower18,R.raw.flower19
    };
    private String flowerNames[];
    ViewPager viewPager;
    View rootView;
    int screenHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixel height of the default display; the strip adapter receives it to size its items.
        screenHeight = displayMetrics.heightPixels;
        rootView = inflater.inflate(R.layout.flower_fragment_layout, container, false);
        gallery = rootView.findViewById(R.id.FlowerGallery);
        gallery.setAdapter(new PlainImageAdapter(getActivity(), flowerImageIds,screenHeight));
        final Resources res = getResources();
        // Names come from a string array resource and reach the pager adapter alongside the
        // images, in the same order.
        flowerNames = res.getStringArray(R.array.flowers);
        // Starts the strip on the first flower, matching the pager's first page.
        gallery.setSelection(0);
        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        viewPager = rootView.findViewById(R.id.vp2);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), flowerImageIds, flowerAudioIds, flowerNames);
        viewPager.setAdapter(adapter);
        // Passing true makes the pager draw its pages in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, new PageTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only a settled page (offset 0) plays, not every frame of a scroll.
                if (positionOffset != 0) return;
                // keep the thumbnail strip in sync and play the page's sound
                gallery.setSelection(position);
                // Releasing before create frees the old native player, because the field is
                // overwritten on the next line.
                if(mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getActivity(), flowerAudioIds[position]);
                mediaPlayer.start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap plays its sound here directly as well as moving the pager to the same
                // index.
                viewPager.setCurrentItem(position);
                if(mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getActivity(), flowerAudioIds[position]);
                mediaPlayer.start();
            }
        });

        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Releases the player when the views are destroyed, so the sound stops once this screen's
        // view is gone.
        if(mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroyView();
    }

}
