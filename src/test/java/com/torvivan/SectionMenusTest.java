/*
 * Covers the maths menu (section 4) and the game menu (section 18), both started through
 * SubTaskActivity with a "position" extra. tapRow clicks a grid cell, takes the started Intent and
 * asserts that no second screen started. The maths test follows AdManager's state across six taps:
 * an ad ready from startup takes the third tap, and once it is used the later taps open their
 * topics. The game test reads the "Gameoption" preferences after each button.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.standin.ads.AdActivity;
import com.torvivan.bengalikidsapp.R;
import com.torvivan.util.AdManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sections 4 and 18: the maths menu (with its ad on every third tap) and the game menu. */
public class SectionMenusTest extends AppTestBase {
    private static Activity section(int position) {
        Activity a = start(SubTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", position));
        idle(100);
        return a;
    }

    private static Intent tapRow(Activity a, int row) {
        GridView grid = a.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(row, null, grid), row, row);
        Intent next = nextStarted(a);
        // A second Intent would mean the tap opened both the ad and the topic, so exactly one must
        // be queued.
        assertNull("one screen per tap", nextStarted(a));
        return next;
    }

    private static String opened(Activity a, int row) {
        return tapRow(a, row).getComponent().getClassName();
    }

    @Test
    public void mathsMenuOpensEachTopicAndEveryThirdTapShowsAReadyAd() {
        Activity a = section(4);
        GridView grid = a.findViewById(R.id.gridView);
        assertEquals(6, grid.getCount());
        assertEquals(" যোগ শেখা", ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.nme)).getText().toString());
        // The ad path needs an ad ready before the first tap; without one the third tap below
        // would open Addition.
        assertTrue("the app's start loaded an ad", AdManager.isAdReady());
        assertEquals(Ujalani.class.getName(), opened(a, 0));
        assertEquals(Padhe.class.getName(), opened(a, 1));
        assertEquals("third tap: the ad, not the topic", AdActivity.class.getName(), opened(a, 2));
        // Showing the ad uses it up, so the repeated tap on row 2 opens Addition.
        assertFalse(AdManager.isAdReady());
        assertEquals(Addition.class.getName(), opened(a, 2));
        assertEquals(Subtraction.class.getName(), opened(a, 3));
        Intent multiplication = tapRow(a, 4);
        // This is the sixth tap, the next ad turn, but with no ad ready the topic opens instead.
        assertEquals("no ad ready: the sixth tap opens its topic", Multiplication.class.getName(), multiplication.getComponent().getClassName());
        // Multiplication and Division receive their row position as "catp".
        assertEquals(4, multiplication.getIntExtra("catp", -1));
        Intent division = tapRow(a, 5);
        assertEquals(Division.class.getName(), division.getComponent().getClassName());
        assertEquals(5, division.getIntExtra("catp", -1));
    }

    @Test
    public void gameMenuStoresTheChosenGameAndOpensIt() {
        Activity a = section(18);
        int[] buttons = {R.id.Letterbtn, R.id.Numberbtn, R.id.Picbtn};
        // Buttons in order store ids 1, 2 and 3 under "id" before the game screen opens.
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(Game_Activity.class.getName(), nextStarted(a).getComponent().getClassName());
            assertEquals(i + 1, a.getSharedPreferences("Gameoption", Context.MODE_PRIVATE).getInt("id", 0));
        }
        a.findViewById(R.id.memory_btn).performClick();
        assertEquals(KannadaMemoryGameActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // After the memory button the stored id still reads 3, the value left by the last of the
        // three buttons.
        assertEquals(3, a.getSharedPreferences("Gameoption", Context.MODE_PRIVATE).getInt("id", 0));
    }
}
