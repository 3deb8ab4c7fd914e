/*
 * Follows the numbers and tables screens by starting each activity from the intent the previous
 * one sent, then reads what the new screen shows. numbers() parses the numbers in labels and list
 * rows, Bengali digits included. row() builds a list row from the adapter without it being on
 * screen. The table check walks all three table menus in order, carrying the table number from one
 * to the next.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.*;

/** Numbers (Ujalani) and tables (Padhe, the three table menus, ListPadhe). */
public class NumbersAndTablesTest extends AppTestBase {
    /** As MathFragment opens its topics. */
    static Intent fromMathMenu(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent next) throws Exception {
        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    static int[] numbers(CharSequence text) {
        // Splits on runs of non-digits; \p{Nd} covers Bengali digits and Integer.parseInt reads
        // them. So "২  +  ৫  =  ?" gives {2, 5}, since split drops the trailing empty part.
        String[] parts = text.toString().trim().split("[^\\p{Nd}]+");
        int[] n = new int[parts.length];
        for (int i = 0; i < parts.length; i++) n[i] = Integer.parseInt(parts[i]);
        return n;
    }

    static String row(ListView list, int i) {
        // A null convertView makes the adapter build a fresh row, so rows outside the visible part
        // can be read too.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView4)).getText().toString();
    }

    @Test
    public void numbersGridOpensViewerAndPictureButtonOpensPageThatCloses() throws Exception {
        Ujalani u = start(Ujalani.class, fromMathMenu(Ujalani.class));
        GridView grid = u.findViewById(R.id.subgrid1);
        assertEquals(20, grid.getCount());
        grid.performItemClick(grid.getChildAt(4), 4, 0);
        Detail_Activity viewer = follow(nextStarted(u));
        // Grid position 4 opens index 4 and plays n5: positions count from zero, sound names from
        // one.
        assertEquals(4, viewer.index);
        assertEquals(Collections.singletonList(R.raw.n5), soundsStarted());

        u.findViewById(R.id.btnpopup).performClick();
        DisplayPictureActivity picture = follow(nextStarted(u));
        // The picture is the first child beside the close button, and its class must be exactly
        // ImageView.
        ImageView shown = (ImageView) ((ViewGroup) picture.findViewById(R.id.getbutton).getParent()).getChildAt(0);
        assertEquals(ImageView.class, shown.getClass());
        assertNotNull(shown.getDrawable());
        picture.findViewById(R.id.getbutton).performClick();
        assertTrue(picture.isFinishing());
    }

    @Test
    public void tablesMenuOpensATableOfTenRows() throws Exception {
        Padhe menu = start(Padhe.class, fromMathMenu(Padhe.class));
        ListView ranges = menu.findViewById(R.id.listView9);
        // Item 1 of the ranges list opens the 11 to 20 menu, whose third label, textView4, is
        // table 13.
        ranges.performItemClick(ranges.getChildAt(1), 1, 0);
        Activity elevenToTwenty = follow(nextStarted(menu));
        assertEquals(Bengali_11chepadhe.class, elevenToTwenty.getClass());
        elevenToTwenty.findViewById(R.id.textView4).performClick();
        ListView rows = ((ListPadhe) follow(nextStarted(elevenToTwenty))).findViewById(R.id.listView9);
        assertEquals(10, rows.getCount());
        assertEquals("১৩  x  ১  =  ১৩", row(rows, 0));
    }

    /** Every label of every table menu opens its own table: n x 1 = n up to n x 10 = 10n. */
    @Test
    public void everyTableRowIsItsTableTimesItsLine() throws Exception {
        Class<?>[] menus = {BechePadhe.class, Bengali_11chepadhe.class, Bengali_21chepadhe.class};
        int[] labelIds = {R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6,
                R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView10, R.id.textView11};
        // The first menu starts at table 2 and has nine labels, and the other two have ten each,
        // so 2 + 9 + 10 + 10 ends at 31.
        int table = 2;
        for (int m = 0; m < 3; m++) {
            // Menus are opened directly, without the new-task flag that fromMathMenu adds.
            Activity tables = follow(new Intent(RuntimeEnvironment.getApplication(), menus[m]));
            for (int l = 0; l < (m == 0 ? 9 : 10); l++, table++) {
                TextView label = tables.findViewById(labelIds[l]);
                assertEquals(table, numbers(label.getText())[0]);
                label.performClick();
                ListView rows = ((ListPadhe) follow(nextStarted(tables))).findViewById(R.id.listView9);
                assertEquals(10, rows.getCount());
                for (int r = 0; r < 10; r++)
                    assertArrayEquals(row(rows, r), new int[]{table, r + 1, table * (r + 1)}, numbers(row(rows, r)));
            }
        }
        assertEquals(31, table);
    }
}
