/*
 * Tests BarakhadiActivity, the page opened for one consonant, by building the same Intent that the
 * Barakhadi grid sends. Every media clip is reported as 22 s long, so a syllable tap can be
 * checked by the player's position inside its 2 s slot. The tests cover a syllable tap and the
 * drawing pad with its colour picker, releasing and recreating the player across stop and restart,
 * and each consonant's eleven syllables and clip.
 */
package com.torvivan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The syllable page (BarakhadiActivity), opened from the Barakhadi grid. */
public class SyllablePageTest extends AppTestBase {
    @Before
    public void longClips() {
        // A syllable clip holds one 2 s slot per syllable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(22000, 0));
    }

    /** The consonants of the Barakhadi grid and the extras its tap sends (BarakhadiFragment). */
    static List<String> letters() {
        List<String> letters = new ArrayList<>();
        for (String l : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.vyanjan))
            if (!l.equals("ঙ") && !l.equals("ঞ")) letters.add(l);
        return letters;
    }

    static Intent page(int position) {
        // The index and the letter at that index, the two extras the grid tap sends.
        return new Intent(RuntimeEnvironment.getApplication(), BarakhadiActivity.class)
                .putExtra("index", position).putExtra("value", letters().get(position));
    }

    static BarakhadiActivity open(int position) {
        return start(BarakhadiActivity.class, page(position));
    }

    static String cell(GridView grid, int i) {
        return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.text1)).getText().toString();
    }

    @Test
    public void tapPlaysItsSlotAndPadDrawsInPickedColourAndClears() {
        BarakhadiActivity a = open(4);
        TextView main = a.findViewById(R.id.Maintext);
        // Position 4 names the consonant that heads the page.
        assertEquals("চ", main.getText().toString());
        GridView grid = a.findViewById(R.id.gridView1);
        assertEquals(11, grid.getCount());
        assertEquals("চি", cell(grid, 2));

        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals("চি", main.getText().toString());
        ShadowMediaPlayer clip = shadowOf(players.get(players.size() - 1));
        // Position 4 plays clip kbarakhadi5, the position plus one.
        assertEquals(R.raw.kbarakhadi5, clip.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, clip.getState());
        idle(100);
        // Syllable 2's slot starts at 2 x 2000 = 4000 ms, so 100 ms of playback puts the player
        // near 4100 ms, within 50 ms.
        assertEquals(4100, clip.getCurrentPositionRaw(), 50);

        CustomView pad = a.findViewById(R.id.view1);
        // The pad must accept the down event, or it would not receive the up that ends the stroke.
        assertTrue(pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 60, 0));
        a.findViewById(R.id.colour1).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        // The picker's view is a group of swatch views; child 5 is picked and confirmed with the
        // positive button.
        swatches.getChildAt(5).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        // The pad's stroke colour now equals the picked swatch's own background colour.
        assertEquals(((GradientDrawable) swatches.getChildAt(5).getBackground()).getColor().getDefaultColor(), pad.strokePaint.getColor());
        a.findViewById(R.id.imageView1).performClick();
        // Tapping the image starts an animation on it.
        assertNotNull(a.findViewById(R.id.imageView1).getAnimation());
        a.onBackPressed(); // leaving stops the slot's timer
        // Back returns to SubTaskActivity.
        assertEquals(SubTaskActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void leavingReleasesTheClipAndComingBackPlaysAgain() {
        ActivityController<BarakhadiActivity> page = Robolectric.buildActivity(BarakhadiActivity.class, page(4)).setup();
        page.pause().stop();
        GridView grid = page.get().findViewById(R.id.gridView1);
        for (int visit = 0; visit < 2; visit++) { // back once untouched, then after a syllable played
            int made = players.size();
            page.restart().resume();
            // Each return creates exactly one new player instead of reusing the one released on
            // stop.
            assertEquals("the released player is not played again", made + 1, players.size());
            grid.performItemClick(grid.getChildAt(2), 2, 0);
            ShadowMediaPlayer clip = shadowOf(players.get(players.size() - 1));
            assertEquals(R.raw.kbarakhadi5, clip.getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, clip.getState());
            idle(100);
            // The new player plays syllable 2 from its slot just as on the first visit.
            assertEquals(4100, clip.getCurrentPositionRaw(), 50);
            page.pause().stop();
        }
    }

    @Test
    public void everyConsonantGetsItsOwnSyllablesAndClip() {
        List<String> letters = letters();
        for (int i = 0; i < letters.size(); i++) {
            BarakhadiActivity a = open(i);
            GridView grid = a.findViewById(R.id.gridView1);
            // Every consonant's page has eleven cells, the first being the bare letter and the
            // other ten syllables starting with it.
            assertEquals(letters.get(i), 11, grid.getCount());
            assertEquals(letters.get(i), cell(grid, 0));
            for (int k = 1; k < 11; k++) assertTrue(cell(grid, k).startsWith(letters.get(i)));
            // The clip is looked up by name, so consonant i uses kbarakhadi(i + 1), from
            // kbarakhadi1 up to kbarakhadi33.
            assertEquals("kbarakhadi" + (i + 1), a.getResources().getResourceEntryName(shadowOf(players.get(players.size() - 1)).getSourceResId()));
        }
    }
}
