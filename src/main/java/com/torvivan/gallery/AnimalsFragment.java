/*
 * Shows animal pictures in a thumbnail strip and a swipeable pager, and plays the matching sound
 * when a page settles or a thumbnail is tapped. onCreateView inflates the layout and gives
 * animalImages to the strip's adapter. It gives animalImages, animalSounds and the animalname
 * string array to an ImagePagerAdapter, then wires one listener on each view. Both listeners move
 * the other view to the same position and swap the single shared mediaPlayer, releasing the old
 * player before creating and starting the next. onDestroyView frees whatever player is left when
 * the view goes away.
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

import pager.transition.effects.common.PageTransition;

public class AnimalsFragment extends Fragment {

    /**
     * One position indexes this array, animalSounds, the pager pages and the strip items, so the
     * arrays must stay in matching order; both hold 51 entries. Moving or inserting a picture here
     * means making the same change in animalSounds. Three entries come from res/raw rather than
     * res/drawable, at positions 0, 16 and 33.
     */
    private int[] animalImages = {
            R.raw.animalpart1,
            R.drawable.animal1,
            R.drawable.animal2,
            R.drawable.animal3,
            R.drawable.animal4,
            R.drawable.animal5,
            R.drawable.animal6,
            R.drawable.animal7,
            R.drawable.animal8,
            R.drawable.animal9,
            R.drawable.animal10,
            R.drawable.animal11,
            R.drawable.animal12,
            R.drawable.animal13,
            R.drawable.animal14,
            R.drawable.animal15,
            R.raw.animalpart3,
            R.drawable.animal33,
            R.drawable.animal34,
            R.drawable.animal35,
            R.drawable.animal36,
            R.drawable.animal37,
            R.drawable.animal38,
            R.drawable.animal39,
            R.drawable.animal40,
            R.drawable.animal41,
            R.drawable.animal42,
            R.drawable.animal43,
            R.drawable.animal44,
            R.drawable.animal45,
            R.drawable.animal46,
            R.drawable.animal47,
            R.drawable.animal48,
            R.raw.animalpart2,
            R.drawable.animal16,
            R.drawable.animal17,
            R.drawable.animal18,
            R.drawable.animal19,
            R.drawable.animal20,
            R.drawable.animal21,
            R.drawable.animal22,
            R.drawable.animal23,
            R.drawable.animal24,
            R.drawable.animal25,
            R.drawable.animal26,
            R.drawable.animal27,
            R.drawable.animal28,
            R.drawable.animal29,
            R.drawable.animal30,
            R.drawable.animal31,
            R.drawable.animal32,


    };

    /**
     * Read with the position from either listener, so entry i must be the sound for picture i in
     * animalImages. Positions 0, 16 and 33 pair with the three raw picture entries.
     */
    private int[] animalSounds = {
            R.raw.eanimal,
            R.raw.eanimalsound1,
            R.raw.eanimalsound2,
            R.raw.eanimalsound3,
            R.raw.eanimalsound4,
            R.raw.eanimalsound5,
            R.raw.eanimalsound6,
            R.raw.eanimalsound7,
            R.raw.eanimalsound8,
            R.raw.eanimalsound9,
            R.raw.eanimalsound10,
            R.raw.eanimalsound11,
            R.raw.eanimalsound12,
            R.raw.eanimalsound13,
            R.raw.eanimalsound14,
            R.raw.eanimalsound15,
            R.raw.eanimalw,
            R.raw.eanimalsound16,
            R.raw.eanimalsound17,
            R.raw.eanimalsound18,
            R.raw.eanimalsound19,
            R.raw.eanimalsound20,
            R.raw.eanimalsound21,
            R.raw.eanimalsound22,
            R.raw.eanimalsound23,
            R.raw.eanimalsound24,
            R.raw.eanimalsound25,
            R.raw.eanimalsound26,
            R.raw.eanimalsound27,
            R.raw.eanimalsound28,
            R.raw.eanimalsound29,
            R.raw.eanimalsound30,
            R.raw.eanimalsound31,
            R.raw.eanimalo,
            R.raw.eanimalsound32,
            R.raw.eanimalsound33,
            R.raw.eanimalsound34,
            R.raw.eanimalsound35,
            R.raw.eanimalsound36,
            R.raw.eanimalsound37,
            R.raw.eanimalsound38,
            R.raw.eanimalsound39,
            R.raw.eanimalsound40,
            R.raw.eanimalsound41,
            R.raw.eanimalsound42,
            R.raw.eanimalsound43,
            R.raw.eanimalsound44,
            R.raw.eanimalsound45,
            R.raw.eanimalsound46,
            R.raw.eanimalsound47,
            R.raw.eanimalsound48,


    };

    private Gallery animalGallery;
    /**
     * Full height of the default display in pixels, not the fragment's own height; it is handed to
     * the thumbnail adapter.
     */
    int screenHeight;
    /**
     * The one player shared by both listeners and onDestroyView. It stays null until the first
     * sound plays, and each new sound replaces it.
     */
    MediaPlayer mediaPlayer;
    ViewPager viewPager;
    View rootView;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;


    /**
     * Loaded from resources in onCreateView and passed only to the pager adapter.
     */
    private String[] animalNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getMetrics fills the supplied object in place, so heightPixels is only valid after this
        // call.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.animals_layout, container, false);
        animalGallery = rootView.findViewById(R.id.AnimalGallery);
        animalGallery.setAdapter(new ImageThumbAdapter(getActivity(), animalImages, screenHeight));

        animalNames = getResources().getStringArray(R.array.animalname);

        // Starts the strip on the first item, which lines up with the pager's first page.
        animalGallery.setSelection(0);

        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);



        viewPager = rootView.findViewById(R.id.vp2);

        // The pager gets the same arrays as the strip, so page i shows picture i and carries sound
        // i.
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getActivity(), animalImages, animalSounds,  animalNames);
        viewPager.setAdapter(imagePagerAdapter);
        // Passing true makes the pager draw its pages in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, new PageTransition());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                     int positionOffsetPixels) {
                // Only a settled page (offset 0) plays, not every frame of a scroll.
                if (positionOffset != 0) return;


                // Keeps the thumbnail strip in step after a swipe.
                animalGallery.setSelection(position);

                // Frees the previous player so that only one sound plays and its native resources
                // are returned.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }

                // MediaPlayer.create returns an already prepared player, which is why start can
                // follow at once.
                mediaPlayer = MediaPlayer.create(getActivity(),
                        animalSounds[position]);
                mediaPlayer.start();
            }


            // Left empty because playback is driven from onPageScrolled once the page has settled.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        animalGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Moves the pager to the tapped thumbnail so the large page follows the strip.
                viewPager.setCurrentItem(position);

                // Same swap as in the page listener: the old player is released before the tapped
                // item's sound is created.
                if(mediaPlayer!=null) {
                    mediaPlayer.release();
                }


                mediaPlayer= MediaPlayer.create(getActivity(), animalSounds[position]);
                mediaPlayer.start();

            }
        });

        return rootView;
    }

    /**
     * The player is released before super.onDestroyView() runs.
     */
    @Override
    public void onDestroyView() {

        if(mediaPlayer!=null) {
            mediaPlayer.release();
        }

        super.onDestroyView();
    }
}
