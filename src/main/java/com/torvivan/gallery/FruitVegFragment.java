/*
 * Shows fruit and vegetable pictures in two widgets at once: a thumbnail strip and a swiping
 * pager, both built from one image id array, with a parallel array of sound ids. When the pager
 * settles on a page, the strip selects that position and its sound plays. When a thumbnail is
 * tapped, the pager moves to that position and its sound plays. Both paths share one player field,
 * and the old player is released before the next one is created. The player is released again when
 * the view is torn down.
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

public class FruitVegFragment extends Fragment {

    /**
     * A public no-argument constructor lets the framework recreate the fragment after its state
     * has been saved.
     */
    public FruitVegFragment(){
    }

    private Gallery gallery;
    private Animation slideInAnimation, slideOutAnimation;
    MediaPlayer mediaPlayer;
    /**
     * Holds 37 sound ids, parallel to the 37 image ids below. The sound at index 21 plays for the
     * image at index 21, so both arrays must change together or a position would read past the
     * end.
     */
    private int[] fruitVegAudioIds = {
     R.raw.frut,R.raw.frut1,R.raw.frut2,R.raw.frut3,R.raw.frut4,R.raw.frut5,
     R.raw.frut6,R.raw.frut7,R.raw.frut8,R.raw.frut9,R.raw.frut10,R.raw.frut11,
     R.raw.frut12,R.raw.frut13,R.raw.frut14,R.raw.frut15,R.raw.frut16,R.raw.frut17,
     R.raw.frut18,R.raw.frut19,R.raw.frut20,R.raw.veg,R.raw.vegsound1,
     R.raw.vegsound2,R.raw.vegsound3,R.raw.vegsound4,R.raw.vegsound5,R.raw.vegsound6,
     R.raw.vegsound7,R.raw.vegsound8,R.raw.vegsound9,R.raw.vegsound10,R.raw.vegsound11,
     R.raw.vegsound12,R.raw.vegsound13,R.raw.vegsound14,R.raw.vegsound15
   };
    /**
     * The order of this array sets both the strip order and the page order, and the sound array
     * follows the same order.
     */
    private int[] fruitVegImageIds = {
			R.raw.fruit,R.raw.fruit1,R.raw.fruit2,R.raw.fruit3,R.raw.fruit4,R.raw.fruit5,R.raw.fruit6,R.raw.fruit7,R.raw.fruit8,R.raw.fruit9,R.raw.fruit10,
			R.raw.fruit11,R.raw.fruit12,R.raw.fruit13,R.raw.fruit14,R.raw.fruit15,R.raw.fruit16,R.raw.fruit17,R.raw.fruit18,R.raw.fruit19,R.raw.fruit20,
    	R.raw.fruitvegdirection,R.raw.veg1,R.raw.veg2,R.raw.veg3,R.raw.veg4,R.raw.veg5,R.raw.veg6,R.raw.veg7,R.raw.veg8,R.raw.veg9,R.raw.veg10,
    	R.raw.veg11,R.raw.veg12,R.raw.veg13,R.raw.veg14,R.raw.veg15
    };
    private String fruitVegNames[];
    ViewPager viewPager;
    View rootView;
    int screenHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixel height of the default display; for example, 1920 gives strip items 384 pixels
        // square.
        screenHeight = displayMetrics.heightPixels;
        rootView = inflater.inflate(R.layout.fruitvegetable_fragment_layout, container, false);
        gallery = rootView.findViewById(R.id.FruitGallery);
        gallery.setAdapter(new FruitThumbAdapter(getActivity(), fruitVegImageIds,screenHeight));
        final Resources res = getResources();
        // Names reach the pager adapter alongside the images, so the resource array must list them
        // in the same order.
        fruitVegNames = res.getStringArray(R.array.fruitsvegetables);
        // Starts the strip on the first item, matching the pager's first page.
        gallery.setSelection(0);
        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        viewPager = rootView.findViewById(R.id.vp2);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), fruitVegImageIds, fruitVegAudioIds, fruitVegNames);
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
                // Releasing first frees the previous native player, because the field is
                // overwritten on the next line.
                if(mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getActivity(), fruitVegAudioIds[position]);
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
                // The tap plays the sound directly here and also moves the pager to that index.
                viewPager.setCurrentItem(position);
                if(mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getActivity(), fruitVegAudioIds[position]);
                mediaPlayer.start();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the player when the view goes away, so the sound does not outlive this screen's
        // view.
        if(mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroyView();
    }

}
