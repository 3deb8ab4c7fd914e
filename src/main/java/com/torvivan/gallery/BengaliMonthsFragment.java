/*
 * Lists the twelve month names with pictures and plays a clip when a row is tapped. onCreateView
 * builds the adapter from R.array.tamilmonths and monthImages. The tap listener picks the clip
 * from monthSounds by the same row position. The single mediaPlayer field is shared between the
 * tap listener and the two teardown callbacks, which release it.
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

public class BengaliMonthsFragment extends Fragment
{
    private ListView monthsList;
    private CustomListAdapter monthAdapter;
    /**
     * Holds the latest player only. Each tap replaces it, so at most one clip plays at a time.
     */
    MediaPlayer mediaPlayer;
    private int shortAnimTime;
    /**
     * monthImages goes to the adapter, while taps play monthSounds. Both hold twelve entries
     * indexed by list position, so R.array.tamilmonths must not exceed twelve rows or a tap throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] monthImages =
    {
        R.raw.chaitra,R.raw.vaishakh,R.raw.jeshth,R.raw.ashadh,R.raw.shrawan,R.raw.bhadrapad,R.raw.ashwin,R.raw.kartik,
        R.raw.margshirsh,R.raw.paush,R.raw.magh,R.raw.phalgun,
    };
    private int[] monthSounds =
    {
        R.raw.marathi1,R.raw.marathi2,R.raw.marathi3,R.raw.marathi4,R.raw.marathi5,R.raw.marathi6,R.raw.marathi7,R.raw.marathi8,
        R.raw.marathi9,R.raw.marathi10,R.raw.marathi11,R.raw.marathi12,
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
        rootView=inflater.inflate(R.layout.kannada_months_layout,container,false);
        monthsList=rootView.findViewById(R.id.ListDays);
        // The adapter gets the names, the image ids and the screen height. Row positions line up
        // with indexes into monthSounds.
        monthAdapter=new CustomListAdapter(getActivity(),getResources().getStringArray(R.array.tamilmonths),monthImages,screenHeight);
        monthsList.setAdapter(monthAdapter);
        monthsList.setFastScrollEnabled(true);
        monthsList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id)
            {
                if(mediaPlayer!=null)
                {
                    // Releasing the old player before creating the next one stops a clip that is
                    // still playing, so quick taps never overlap.
                    mediaPlayer.release();
                }
                // MediaPlayer.create returns an already prepared player, so start can follow at
                // once without a prepare call.
                mediaPlayer=MediaPlayer.create(getActivity(),monthSounds[position]);
                mediaPlayer.start();
            }
        });
        // Retrieve and cache the system's default "short" animation time.
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Frees the audio when the view is torn down, even while the fragment instance itself is
        // kept.
        if(mediaPlayer!=null)
        {
            mediaPlayer.release();
        }

    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(mediaPlayer!=null)
        {
            mediaPlayer.release();
        }

    }

}
