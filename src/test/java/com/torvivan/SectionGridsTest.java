/*
 * Drives sections 1 to 3 by starting SubTaskActivity with a "position" extra, letting it idle,
 * then tapping grid cells and checking the single Intent each tap starts. Letter and English taps
 * are checked by assertViewer against three int extras that locate the letter. Barakhadi taps are
 * checked inline for the syllable page. Each info button is driven by popup, which also checks
 * that popups never stack and that the close button dismisses them.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sections 1-3: letter grids that open the letter viewer or the syllable page, and info popups. */
public class SectionGridsTest extends AppTestBase {
    /**
     * Gives the new activity 100 ms of idle time so its grids are filled before the test reads
     * them.
     */
    private Activity section(int position) {
        Activity a = start(SubTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", position));
        idle(100);
        return a;
    }

    private static Intent tap(Activity a, int gridId, int cell) {
        GridView grid = a.findViewById(gridId);
        // The clicked view is a fresh one from the adapter rather than a laid-out child, so the
        // tap does not depend on layout; the position and the id both equal the cell index.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        // The Intent of the screen the tap asked for.
        return nextStarted(a);
    }

    /** Taps the info button twice; closing the popup shown leaves none open. */
    private static String popup(Activity a, int buttonId) {
        a.findViewById(buttonId).performClick();
        PopupWindow earlier = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        a.findViewById(buttonId).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second tap must have dismissed the first popup; otherwise repeated taps would leave
        // several open.
        assertFalse(earlier.isShowing());
        assertTrue(popup.isShowing());
        // The popup's text is read before its close button is pressed, while its content view is
        // still attached.
        String text = ((TextView) popup.getContentView().findViewById(R.id.gettext)).getText().toString();
        popup.getContentView().findViewById(R.id.getbutton).performClick();
        assertFalse(popup.isShowing());
        return text;
    }

    private static void assertViewer(Intent i, int index, int grid, int indexPoint) {
        assertEquals(Detail_Activity.class.getName(), i.getComponent().getClassName());
        // A default of -1 makes a missing extra fail rather than pass as 0.
        assertEquals(index, i.getIntExtra("index", -1));
        assertEquals(grid, i.getIntExtra("grid", -1));
        assertEquals(indexPoint, i.getIntExtra("index_point", -1));
    }

    @Test
    public void lettersSectionOpensVowelsAndConsonantsAndShowsBothInfos() {
        Activity a = section(1);
        GridView vowels = a.findViewById(R.id.subgrid1), consonants = a.findViewById(R.id.subgrid2);
        assertEquals(11, vowels.getAdapter().getCount());
        assertEquals(35, consonants.getAdapter().getCount());
        assertEquals("ই", ((TextView) vowels.getAdapter().getView(2, null, vowels)).getText().toString());
        // Vowel cell 2 sends index 2, grid 1 and index_point 0, while consonant cell 7 below sends
        // grid 2 and index_point 1: grid counts from 1 and index_point from 0 per letter set.
        assertViewer(tap(a, R.id.subgrid1, 2), 2, 1, 0);
        assertViewer(tap(a, R.id.subgrid2, 7), 7, 2, 1);
        assertEquals(a.getString(R.string.aboutswar), popup(a, R.id.btnpopup));
        assertEquals(a.getString(R.string.aboutvyanjan), popup(a, R.id.btnpopup1));
    }

    @Test
    public void englishSectionOpensTheTappedLetterAndShowsItsInfo() {
        Activity a = section(2);
        GridView grid = a.findViewById(R.id.Englishgrid);
        assertEquals(26, grid.getAdapter().getCount());
        assertEquals("Q", ((TextView) grid.getAdapter().getView(16, null, grid)).getText().toString());
        // English letters are grid 3 with index_point 2, continuing the numbering of the two
        // Bengali grids.
        assertViewer(tap(a, R.id.Englishgrid, 16), 16, 3, 2);
        // The English info text names the letter count in Bengali digits, matching the 26 cells.
        assertTrue(popup(a, R.id.btnpopup).contains("২৬"));
    }

    /** The grid drops ঙ and ঞ, so a cell after them names its own letter, not vyanjan's. */
    @Test
    public void barakhadiSectionOpensTheSyllablePageOfTheTappedConsonant() {
        Activity a = section(3);
        GridView grid = a.findViewById(R.id.subgrid1);
        // 33 cells are the 35 consonants less the two dropped letters.
        assertEquals(33, grid.getAdapter().getCount());
        Intent i = tap(a, R.id.subgrid1, 8);
        assertEquals(BarakhadiActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(8, i.getIntExtra("index", -1));
        // The "value" extra carries the letter itself, the same text cell 8 shows below.
        assertEquals("ট", i.getStringExtra("value"));
        assertEquals("ট", ((TextView) grid.getAdapter().getView(8, null, grid)).getText().toString());
        // The info text still cites 35, the full consonant count, not the 33 cells shown.
        assertTrue(popup(a, R.id.btnpopup).contains("৩৫"));
    }
}
