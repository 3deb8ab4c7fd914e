package com.torvivan.gallery;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torvivan.bengalikidsapp.R;

import java.io.IOException;

/**
 * This fragment plays the directions sound shortly after it appears, then a second sound once when the
 * first one completes
 */

public class PlaybackFragment extends Fragment implements MediaPlayer.OnCompletionListener {
    // Number of times playback has completed and moved on to the next sound
    private int completionCount = 0;

    // Media Player Object has been defined, not initialized

    MediaPlayer player;
    Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Create a local view that contains the layout
        View rootView = inflater.inflate(R.layout.direction_layout, container, false);
        // Created on the thread running onCreateView, so the delayed start runs on that thread.
        handler = new Handler();
        player = new MediaPlayer();
        //set uri object for mediaplayer from the raw resource of the app package
        try {
            // Built from this app's package name so the sound resolves against its own resources.
            Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131689597");
            player.setDataSource(getActivity(), uri);
            // prepare is synchronous, so the player is ready before the start posted 500 ms later
            // runs.
            player.prepare();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //start the player
                    player.start();
                }
            }, 500);
        }
        catch (IllegalStateException | IOException e) {
            // On failure no start is posted, yet the completion listener below is still set.
            e.printStackTrace();
        }
        player.setOnCompletionListener(this);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        // A start still pending would run on the released player.
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroyView();
    }

    /**
     * This functions defines what needs to be made of the player when it has completed the playing of its current source
     * and also performs a second operation on the second time
     * @param mediaPlayer is the object of MediaPlayer class that we are trying to use withing the onCompletion
     */

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The first completion loads and plays the second sound; the next one stops and releases
        // the player.
        if(completionCount<1)
        {
            try {
                // reset is required first, because setDataSource is not allowed on a player that
                // has finished playing.
                mediaPlayer.reset();
                Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131689598");
                mediaPlayer.setDataSource(getActivity(), uri);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                e.printStackTrace();
            }
            // Counted even when loading the second sound fails, so that sound is never retried.
            completionCount++;
        }
        else
        {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }


}
