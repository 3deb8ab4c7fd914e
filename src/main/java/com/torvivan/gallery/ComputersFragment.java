/*
 * Shows sixteen computer-part pictures twice, as a thumbnail strip in a Gallery and as pages in a
 * ViewPager with a cube transition, and plays the matching sound for the item the user lands on.
 * When the pager settles on a page, the Gallery selection moves there and that page's sound plays.
 * Tapping a thumbnail moves the pager and plays the sound. Both listeners share one MediaPlayer
 * field, and each new sound releases the previous player first. onDestroyView releases the last
 * player.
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

import view.pager.transforms.effects.CubeInTransformer;

/**
 * Thumbnail Gallery and ViewPager share one position index, so cpartSounds, partImages and
 * R.array.computers must keep matching lengths and order.
 */
public class ComputersFragment extends Fragment {

    /**
     * Sound ids indexed directly by pager and gallery position, so any position used must be below
     * its length of sixteen.
     */
    private int cpartSounds[] = {
            R.raw.cpart1,
            R.raw.cpart2,
            R.raw.cpart3,
            R.raw.cpart4,
            R.raw.cpart5,
            R.raw.cpart6,
            R.raw.cpart7,
            R.raw.cpart8,
            R.raw.cpart9,
            R.raw.cpart10,
            R.raw.cpart11,
            R.raw.cpart12,
            R.raw.cpart13,
            R.raw.cpart14,
            R.raw.cpart15,
            R.raw.cpart16,
    };

    /**
     * These ids go to both adapters, and GalleryImageAdapter loads them as
     * images.
     */
    private int partImages[] = {
            R.raw.part1,
            R.raw.part2,
            R.raw.part3,
            R.raw.part4,
            R.raw.part5,
            R.raw.part6,
            R.raw.part7,
            R.raw.part8,
            R.raw.part9,
            R.raw.part10,
            R.raw.part11,
            R.raw.part12,
            R.raw.part13,
            R.raw.part14,
            R.raw.part15,
            R.raw.part16,
    };

    private String[] computerNames;
    private GalleryImageAdapter galleryAdapter;
    private Gallery gallery;
    private Animation slideInAnimation, slideOutAnimation;
    /**
     * Display height in pixels, read in onCreateView and handed to GalleryImageAdapter, which
     * sizes the thumbnails from it.
     */
    int screenHeight;

    /**
     * Holds the most recently created player, which both listeners replace and onDestroyView
     * releases.
     */
    MediaPlayer mediaPlayer;
    View rootView;
    ViewPager viewPager;

    public ComputersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        DisplayMetrics dm = new DisplayMetrics();
        // Reads the current display metrics so heightPixels can size the thumbnails before the
        // adapter is built.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenHeight = dm.heightPixels;

        rootView = inflater.inflate(R.layout.computers_fragment_layout, container, false);

        gallery = rootView.findViewById(R.id.ComputerGallery);
        galleryAdapter = new GalleryImageAdapter(getActivity(), partImages, screenHeight);
        gallery.setAdapter(galleryAdapter);
        // Starts on the first thumbnail to match the pager's initial page 0.
        gallery.setSelection(0);


        // Names share the position index with partImages and cpartSounds, so they must be in the
        // same order.
        computerNames = getResources().getStringArray(R.array.computers);

        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);


        viewPager = rootView.findViewById(R.id.vp2);


        // The same three parallel arrays go in together, so pages and thumbnails line up only
        // while the arrays share their order.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), partImages, cpartSounds, computerNames);
        viewPager.setAdapter(adapter);
        // The true flag asks ViewPager to draw pages in reverse order, and CubeInTransformer
        // supplies the per-page transform.
        viewPager.setPageTransformer(true, new CubeInTransformer());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only a settled page (offset 0) plays, not every frame of a scroll.
                if (positionOffset != 0) return;

                // onPageScrolled runs on every scroll callback; only the settled page gets past the
                // check above, so its sound is made and started once.
                gallery.setSelection(position);
                // Releasing the old player stops its sound and frees it before the field is
                // overwritten, so two part sounds don't overlap.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // MediaPlayer.create returns an already prepared player, so start can follow at
                // once.
                mediaPlayer = MediaPlayer.create(getActivity(), cpartSounds[position]);
                mediaPlayer.start();

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            /**
             * On Item Click
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Keeps the pager on the same index as the tapped thumbnail.
                viewPager.setCurrentItem(position);

                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(getActivity(), cpartSounds[position]);
                mediaPlayer.start();

            }

        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Frees the last sound player when the view goes away, so playback doesn't outlive the
        // screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Drops the adapter with the view, and the next onCreateView builds a fresh one.
        galleryAdapter = null;


        super.onDestroyView();
    }

}
