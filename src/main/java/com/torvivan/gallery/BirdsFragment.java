/*
 * Shows bird pictures in a thumbnail strip and a swipeable pager, and plays the bird's sound when
 * a page settles or a thumbnail is tapped. onCreateView builds the strip with a
 * PicassoThumbAdapter and the pager with an ImagePagerAdapter over birdImages, birdSounds and the
 * birdsname string array, then attaches a page listener and a click listener. Both listeners use
 * one position to select the strip item, move or follow the pager, and index birdSounds. Both also
 * replace the shared mediaPlayer by releasing the old one first. onDestroyView stops and frees the
 * last player.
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

public class BirdsFragment extends Fragment {

    /**
     * The only player instance, shared by both listeners and onDestroyView. It is null until a
     * sound first plays.
     */
    MediaPlayer mediaPlayer;
    private String[] birdNames;
    /**
     * Full display height in pixels, used by the thumbnail adapter to size its items.
     */
    int screenHeight;
    private Gallery birdGallery;
    ViewPager viewPager;
    View rootView;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    /**
     * Each entry is the sound for the picture at the same index in birdImages; both arrays hold 25
     * entries and must keep that pairing.
     */
    private int[] birdSounds = {
            R.raw.bird1,
            R.raw.bird2,
            R.raw.bird3,
            R.raw.bird4,
            R.raw.bird5,
            R.raw.bird6,
            R.raw.bird7,
            R.raw.bird8,
            R.raw.bird9,
            R.raw.bird10,
            R.raw.bird11,
            R.raw.bird12,
            R.raw.bird13,
            R.raw.bird14,
            R.raw.bird15,
            R.raw.bird16,
            R.raw.bird17,
            R.raw.bird18,
            R.raw.bird19,
            R.raw.bird20,
            R.raw.bird21,
            R.raw.bird22,
            R.raw.bird23,
            R.raw.bird24,
            R.raw.bird25,



    };


    /**
     * These drawables feed both the strip and the pager, so one position identifies the same bird
     * in each view.
     */
    private int[] birdImages= {
            R.drawable.mor,
            R.drawable.popat,
            R.drawable.kabootar,
            R.drawable.chimanni,
            R.drawable.kavala,
            R.drawable.bhaardwaj,
            R.drawable.salunkhi,
            R.drawable.khandya,
            R.drawable.bulbul,
            R.drawable.kokilaa,
            R.drawable.vedaraghu,
            R.drawable.kotwaal,
            R.drawable.sutaarpakshi,
            R.drawable.hola_pakshi,
            R.drawable.sasaana,
            R.drawable.karkocha,
            R.drawable.bagla,
            R.drawable.shahamrug,
            R.drawable.landhor,
            R.drawable.badak,
            R.drawable.rajhans,
            R.drawable.ghaar,
            R.drawable.garud,
            R.drawable.gidhaad,
            R.drawable.ghubad_owl,


    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Height comes from the default display, so it is the screen height rather than the
        // container's.
        screenHeight = displayMetrics.heightPixels;
        rootView = inflater.inflate(R.layout.bird_fragment_layout, container, false);

        birdGallery = rootView.findViewById(R.id.BirdGallery);
        // The strip's adapter receives the screen height so thumbnail size scales with the
        // display.
        birdGallery.setAdapter(new PicassoThumbAdapter(getActivity(), birdImages, screenHeight));


       birdNames = getResources().getStringArray(R.array.birdsname);

        birdGallery.setSelection(0);

        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);

        viewPager = rootView.findViewById(R.id.vp2);

        // Pictures, sounds and names are passed together so page i shows bird i with its name and
        // sound.
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getActivity(), birdImages,birdSounds,  birdNames);
        viewPager.setAdapter(imagePagerAdapter);
        // true asks the pager to draw pages in reverse order while the transformer is applied.
        viewPager.setPageTransformer(true, new PageTransition());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                     int positionOffsetPixels) {
                // Only a settled page (offset 0) plays, not every frame of a scroll.
                if (positionOffset != 0) return;


                // Moves the strip to match the page the user swiped to.
                birdGallery.setSelection(position);

                // Releasing before creating keeps at most one player alive, so sounds never
                // overlap.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }

                // create hands back a prepared player, so start can be called directly.
                mediaPlayer = MediaPlayer.create(getActivity(),
                        birdSounds[position]);
                mediaPlayer.start();
            }


            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        birdGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Moves the pager to the tapped thumbnail's page.
                viewPager.setCurrentItem(position);

                // Same release-then-create swap as the page listener, using the tapped position.
                if(mediaPlayer!=null) {
                    mediaPlayer.release();
                }


                mediaPlayer= MediaPlayer.create(getActivity(), birdSounds[position]);
                mediaPlayer.start();

            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {

        // Playback is stopped and the player released before super.onDestroyView() runs.
        if(mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();

        }

        super.onDestroyView();
    }
}
