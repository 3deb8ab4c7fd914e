/*
 * Lists the six seasons through CustomListAdapter, giving it the names from R.array.seasons, the
 * pictures and the screen height, and on a tap plays the clip at the tapped position. One
 * MediaPlayer field is shared across taps: each tap releases the current player before creating
 * the next, and onDestroyView releases and clears it when the view goes away.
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

/**
 * The six seasons: a picture and a name per row, a tap plays that season.
 */
public class SeasonFragment extends Fragment
{
    private ListView seasonList;
    MediaPlayer mediaPlayer;
    /**
     * Both arrays are indexed by list position, parallel to R.array.seasons.
     */
    private int[] seasonImages =
    {
        R.raw.season1,R.raw.season2,R.raw.season3,R.raw.season4,R.raw.season5,R.raw.season6,
    };
    /**
     * A tap on row n plays seasonSounds[n]; for example, the third row, position 2, plays
     * seasonsound3.
     */
    private int[] seasonSounds =
    {
        R.raw.seasonsound1,R.raw.seasonsound2,R.raw.seasonsound3,R.raw.seasonsound4,R.raw.seasonsound5,R.raw.seasonsound6,
    };

    int screenHeight;
    View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        DisplayMetrics dm=new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight=dm.heightPixels;
        // The month list layout is reused here, and its ListDays list holds the seasons.
        rootView=inflater.inflate(R.layout.kannada_months_layout,container,false);
        seasonList=rootView.findViewById(R.id.ListDays);
        seasonList.setAdapter(new CustomListAdapter(getActivity(),getResources().getStringArray(R.array.seasons),seasonImages,screenHeight));
        seasonList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id)
            {
                // Releasing the previous player first keeps a single clip playing and frees its
                // native resources before a new one is made.
                if(mediaPlayer!=null)
                {
                    mediaPlayer.release();
                }
                mediaPlayer=MediaPlayer.create(getActivity(),seasonSounds[position]);
                mediaPlayer.start();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if(mediaPlayer!=null)
        {
            mediaPlayer.release();
            // Clearing the field means the next tap after the view is rebuilt finds null and does
            // not release an already released player again.
            mediaPlayer=null;
        }
    }
}
