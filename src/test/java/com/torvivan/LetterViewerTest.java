/*
 * Checks the letter viewer: the image and sound of the chosen item, moving by buttons and swipes,
 * muting, and a draw mode in which the image switcher shows a tracing surface. viewer() builds the
 * start intent with index, grid and index_point extras. shown() reads the image resources inside
 * the switcher, and heard() reads the source of the newest media player. swipe() sends a bare down
 * and up pair. Each test starts its own viewer, and the set chosen by index_point decides the
 * pictures, the sounds and how many items there are.
 */
package com.torvivan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.torvivan.bengalikidsapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The letter viewer (Detail_Activity), as the letter grids and the numbers grid open it. */
public class LetterViewerTest extends AppTestBase {
    /** The extras the vowel grid (VarnamalaFragment) and the other callers send. */
    static Intent viewer(int index, int grid, int indexPoint) {
        // index_point picks the set and index picks the item in it: viewer(1, 1, 0) opens the
        // second item of set 0, which shows swar2 and plays kswar2.
        return new Intent(RuntimeEnvironment.getApplication(), Detail_Activity.class)
                .putExtra("index", index).putExtra("grid", grid).putExtra("index_point", indexPoint);
    }

    /** The sound of the newest player, which must have been started. */
    int heard() {
        ShadowMediaPlayer p = shadowOf(players.get(players.size() - 1));
        // A clip that has already played to its end still counts as heard.
        assertTrue(p.getState() == ShadowMediaPlayer.State.STARTED || p.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        return p.getSourceResId();
    }

    /** The images the switcher holds (the host never swaps its children, so both are looked at). */
    static List<Integer> shown(Detail_Activity a) {
        ImageSwitcher s = a.findViewById(R.id.imageSwitcher1);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < s.getChildCount(); i++)
            if (s.getChildAt(i) instanceof ImageView && ((ImageView) s.getChildAt(i)).getDrawable() != null)
                ids.add(shadowOf(((ImageView) s.getChildAt(i)).getDrawable()).getCreatedFromResId());
        return ids;
    }

    static void swipe(View v, float fromX, float toX) {
        // Down and up share one start time and are 100 ms apart at a fixed height of 100, with no
        // move events between them; only the x values differ.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void viewerShowsPlaysMovesMutesAndTraces() {
        Detail_Activity a = start(Detail_Activity.class, viewer(1, 1, 0));
        assertTrue(shown(a).contains(R.drawable.swar2));
        assertEquals(R.raw.kswar2, heard());
        a.findViewById(R.id.btnnext).performClick();
        assertTrue(shown(a).contains(R.drawable.swar3));
        assertEquals(R.raw.kswar3, heard());
        a.findViewById(R.id.btnprevious).performClick();
        assertEquals(R.raw.kswar2, heard());
        // Each press of the play button makes a new player rather than restarting the old one.
        int made = players.size();
        a.findViewById(R.id.btnplaysound).performClick();
        assertEquals(made + 1, players.size());
        assertEquals(R.raw.kswar2, heard());

        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // The first click mutes the music stream and the second unmutes it.
        a.findViewById(R.id.checkBox1).performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        a.findViewById(R.id.checkBox1).performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        // Draw mode: the switcher flips to a tracing surface over the letter, with the tools shown.
        a.findViewById(R.id.checkBox2).performClick();
        idle(1000);
        ImageSwitcher s = a.findViewById(R.id.imageSwitcher1);
        assertSame(a.drawView, s.getChildAt(0));
        assertNotNull(a.findViewById(R.id.surfaceview).getBackground());
        assertEquals(View.VISIBLE, a.findViewById(R.id.colour).getVisibility());
        // The tracing surface takes the touch, returning true for the down event.
        assertTrue(a.drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        a.findViewById(R.id.colour).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        swatches.getChildAt(3).performClick();
        // The colour is read from the swatch's own background, so the check does not depend on the
        // palette's values.
        int picked = ((GradientDrawable) swatches.getChildAt(3).getBackground()).getColor().getDefaultColor();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals(picked, a.drawView.paint.getColor());

        // Clear: a fresh surface replaces the traced one.
        DrawingView2 traced = a.drawView;
        a.findViewById(R.id.bb).performClick();
        assertNotSame(traced, a.drawView);
        assertSame(a.drawView, s.getChildAt(0));

        // Leaving draw mode brings back the letter's image.
        a.findViewById(R.id.checkBox2).performClick();
        idle(1000);
        assertTrue(shown(a).contains(R.drawable.swar2));
        assertEquals(View.GONE, a.findViewById(R.id.colour).getVisibility());

        // Next during the flip into draw mode traces the next letter; leaving draw mode shows its image.
        a.findViewById(R.id.checkBox2).performClick();
        a.findViewById(R.id.btnnext).performClick();
        idle(1000);
        assertSame(a.drawView, s.getChildAt(0));
        a.findViewById(R.id.checkBox2).performClick();
        idle(1000);
        assertTrue(shown(a).contains(R.drawable.swar3));
    }

    @Test
    public void swipesMoveByDirectionAndEndsOnlyToast() {
        Detail_Activity a = start(Detail_Activity.class, viewer(0, 2, 1));
        View s = a.findViewById(R.id.imageSwitcher1);
        assertEquals(R.raw.kvanj1, heard());
        // Equal start and end x moves nowhere and makes no player.
        swipe(s, 200, 200);
        assertEquals(1, players.size());
        // Any change in x counts: one pixel leftward moves to the next item, and one pixel
        // rightward moves back.
        swipe(s, 200, 199);
        assertEquals(R.raw.kvanj2, heard());
        swipe(s, 100, 101);
        assertEquals(R.raw.kvanj1, heard());
        int made = players.size();
        // At the first item a rightward swipe only toasts; no player is made and the image stays.
        swipe(s, 100, 300);
        assertEquals("पहला", ShadowToast.getTextOfLatestToast());
        assertEquals(made, players.size());
        assertTrue(shown(a).contains(R.drawable.vyanjan1));

        // Each set runs to its last item, whose sound is the set's last clip, and then only toasts.
        int[][] sets = {{0, 11, R.raw.kswar11}, {1, 35, R.raw.kvanj35}, {2, 26, R.raw.alphz}, {3, 20, R.raw.n20}};
        for (int[] set : sets) {
            a = start(Detail_Activity.class, viewer(0, 1, set[0]));
            for (int i = 1; i < set[1]; i++) swipe(a.findViewById(R.id.imageSwitcher1), 300, 100);
            assertEquals(set[2], heard());
            made = players.size();
            // Cleared so that the toast checked is the one this press raises, not one left from an
            // earlier set.
            ShadowToast.reset();
            a.findViewById(R.id.btnnext).performClick();
            assertEquals("अंतिम", ShadowToast.getTextOfLatestToast());
            assertEquals(made, players.size());
        }
    }
}
