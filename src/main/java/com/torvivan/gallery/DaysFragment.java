/*
 * Lists the seven weekdays with a picture each and plays a spoken sound when a day is tapped.
 * Names come from R.array.days and pictures from weekdayImages. The click handler reads daySounds
 * at the same position, so all three must stay in the same order. The fragment itself is the
 * list's click listener, and one MediaPlayer field holds the current sound.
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

public class DaysFragment extends Fragment implements AdapterView.OnItemClickListener {

    private int weekdayImages[] = {
            R.raw.sunday,
            R.raw.monday,
            R.raw.tuesday,
            R.raw.wednesday,
            R.raw.thusday,
            R.raw.friday,
            R.raw.saturday,
    };
    /**
     * Position 0 plays day7 alongside the sunday picture, then day1 to day6 follow monday to
     * saturday, so each sound's number is offset from its position.
     */
    private int daySounds[] = {
            R.raw.day7,
            R.raw.day1,
            R.raw.day2,
            R.raw.day3,
            R.raw.day4,
            R.raw.day5,
            R.raw.day6,
    };

    int screenHeight;
    private ListView daysList;
    ImageTextAdapter daysAdapter;

    MediaPlayer mediaPlayer;
    View rootView;

    public DaysFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Height goes to ImageTextAdapter, which uses it to size the rows.
        screenHeight = dm.heightPixels;

        rootView = inflater.inflate(R.layout.days_layout, container, false);

        daysList = rootView.findViewById(R.id.DaysList);
        daysAdapter = new ImageTextAdapter(getActivity(), getResources().getStringArray(R.array.days), weekdayImages, screenHeight);
        daysList.setAdapter(daysAdapter);
        daysList.setOnItemClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the current sound player when the view is torn down.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Releasing first cuts off the earlier sound, so a quick second tap never plays two days
        // at once.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getActivity(), daySounds[position]);
        mediaPlayer.start();

    }
}
