/*
 * Lists the twelve months through WordListAdapter, which gets two string arrays and the screen
 * height, and plays the sound at the tapped position. monthSounds is read by list position, so it
 * must follow the order of R.array.englishmonths. One MediaPlayer field holds the current sound.
 * Each tap releases it before creating the next, and onDestroy releases the last one.
 */
package com.torvivan.gallery;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torvivan.bengalikidsapp.R;

public class MonthsFragment extends Fragment {

    private ListView monthsList;
    int screenHeight;


    /**
     * Position 0 plays month1 and position 11 plays month12, so there must be one entry per list
     * row.
     */
    private int monthSounds[] = {
            R.raw.month1,
            R.raw.month2,
            R.raw.month3,
            R.raw.month4,
            R.raw.month5,
            R.raw.month6,
            R.raw.month7,
            R.raw.month8,
            R.raw.month9,
            R.raw.month10,
            R.raw.month11,
            R.raw.month12,
    };
    MediaPlayer mediaPlayer;
    View rootView;

    public MonthsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Screen height is passed into WordListAdapter below.
        screenHeight = dm.heightPixels;

        rootView = inflater.inflate(
                R.layout.englishmonths_layout, container, false);

        monthsList = rootView.findViewById(R.id.listView1);
        // The center_text layout, both month arrays and the height all go to the adapter together.
        monthsList.setAdapter(new WordListAdapter(getActivity(),
                R.layout.center_text, getResources().getStringArray(R.array.englishmonths),
                getResources().getStringArray(R.array.englistomarathihmonths), screenHeight));

        monthsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Releases the previous player so a new tap stops the earlier month before the
                // next one starts.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(getActivity(), monthSounds[position]);
                mediaPlayer.start();
            }
        });
        return rootView;
    }

    /**
     * Frees the last sound player when the fragment is destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }
}
