/*
 * Shows ten shapes in a thumbnail strip and a pager, plays the shape's sound for the settled page
 * or tapped thumbnail, and keeps both views on the same position. onCreateView passes shapeImages
 * to a BitmapGalleryAdapter for the strip. It passes shapeImages, shapeSounds and the shapes
 * string array to an ImagePagerAdapter for the pages. Both listeners release the shared
 * mediaPlayer before creating and starting the next one. Cleanup is split between onDestroyView,
 * which releases the player and drops view references, and onDestroy.
 */
package com.torvivan.gallery;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvivan.bengalikidsapp.R;

import pager.transition.effects.common.PageTransition;

public class ShapesFragment extends Fragment {
    /**
     * Shared by both listeners and both teardown methods; it is null until a sound first plays.
     */
    MediaPlayer mediaPlayer;
    private String[] shapeNames;
    int screenHeight;
    private Gallery shapeGallery;
    ViewPager viewPager;
    View rootView;
    private ImageView imageView;
    /**
     * Raw resources rather than drawables, handed to both the strip adapter and the pager adapter,
     * so a position means the same shape in each.
     */
    private int[] shapeImages = {
            R.raw.circle,
            R.raw.square,
            R.raw.rectangle,
            R.raw.ellipse,
            R.raw.triangle,
            R.raw.octagon,
            R.raw.pentagon,
            R.raw.parallelogram,
            R.raw.rhombus,
            R.raw.hexagon
    };

    /**
     * Indexed directly with gallery and pager positions, so it keeps the same ten entries in the
     * same order as shapeImages.
     */
    private int[] shapeSounds = {
            R.raw.shape1,
            R.raw.shape2,
            R.raw.shape3,
            R.raw.shape4,
            R.raw.shape5,
            R.raw.shape6,
            R.raw.shape7,
            R.raw.shape8,
            R.raw.shape9,
            R.raw.shape10
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        rootView = inflater.inflate(R.layout.shapes_layout, container, false);
        shapeGallery = rootView.findViewById(R.id.ShapeGallery);
        // The screen height lets the strip adapter scale its thumbnails to the display.
        shapeGallery.setAdapter(new BitmapGalleryAdapter(getActivity(), shapeImages, screenHeight));
       shapeNames = getResources().getStringArray(R.array.shapes);


        shapeGallery.setSelection(0);

        viewPager = rootView.findViewById(R.id.vp2);

        // Page i receives shape i, its name and sound i from the three parallel arrays.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), shapeImages, shapeSounds, shapeNames);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new PageTransition());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                             int positionOffsetPixels) {
                // Only a settled page (offset 0) plays, not every frame of a scroll.
                if (positionOffset != 0) return;

                // Brings the strip to the page the user settled on.
                shapeGallery.setSelection(position);

                // Freeing the previous player first keeps a single sound playing at a time.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }

                // create returns a prepared player, so start runs immediately after it.
                mediaPlayer = MediaPlayer.create(getActivity(),
                        shapeSounds[position]);
                mediaPlayer.start();

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        shapeGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Sends the pager to the tapped thumbnail's position.
                viewPager.setCurrentItem(position);

                // Same release-then-create swap as the page listener, keyed by the tapped
                // position.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }

                mediaPlayer = MediaPlayer.create(getActivity(),
                        shapeSounds[position]);
                mediaPlayer.start();

            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Here super runs first, and then the player is released and the view fields are cleared.
        super.onDestroyView();
        if (mediaPlayer != null) {
            mediaPlayer.release();

        }
        // Dropping these references lets the destroyed view hierarchy be collected while the
        // fragment object lives on.
        imageView = null;
        shapeGallery = null;
    }


    @Override
    public void onDestroy() {
        // Runs when the fragment itself is destroyed, after its view, and releases the player
        // again if the field still holds one.
        super.onDestroy();

        if (mediaPlayer!= null ) {
            mediaPlayer.release();

        }
    }




}
