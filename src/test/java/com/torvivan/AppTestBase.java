package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the app's tests: media the players know, Picasso's provider, sounds heard. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Every MediaPlayer made with MediaPlayer.create, in order. */
    protected final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpHost() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Robolectric.setupContentProvider(PicassoProvider.class, "com.torvivan.bengalikidsapp.com.squareup.picasso");
    }

    /** The raw ids of the sounds created and started so far, in order. */
    protected List<Integer> soundsStarted() {
        List<Integer> ids = new ArrayList<>();
        for (MediaPlayer player : players) {
            ShadowMediaPlayer shadow = shadowOf(player);
            if (shadow.getState() == ShadowMediaPlayer.State.STARTED || shadow.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
                ids.add(shadow.getSourceResId());
        }
        return ids;
    }

    /** Runs the main looper forward in small steps, as time passes on a device. */
    protected static void idle(long millis) {
        for (long t = 0; t < millis; t += 50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
