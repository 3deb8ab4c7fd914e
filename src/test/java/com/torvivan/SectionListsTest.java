/*
 * Checks that the list sections (months in Bengali and English, days, seasons) fill their
 * ListViews and that tapping a row plays that row's sound. list starts SubTaskActivity at a
 * section position and returns its list. tapRow clicks a row and takes the newest entry of
 * soundsStarted. A separate test swaps in a Picasso singleton whose request transformer records
 * every requested resource id, so building a row's view reveals which picture it asked for. The
 * @After hook clears that singleton again.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torvivan.bengalikidsapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Sections 5, 6, 7 and 15: lists whose row tap plays that row, and the picture each row shows. */
public class SectionListsTest extends AppTestBase {
    /**
     * Starting the activity and idling 100 ms lets the list adapter fill before the list is
     * returned.
     */
    private static ListView list(int position, int listId) {
        Activity a = start(SubTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", position));
        idle(100);
        return a.findViewById(listId);
    }

    private int tapRow(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        List<Integer> sounds = soundsStarted();
        // The last sound started is taken as the one this tap caused.
        return sounds.get(sounds.size() - 1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void monthListsPlayTheTappedMonth() {
        ListView bengali = list(5, R.id.ListDays);
        assertEquals(12, bengali.getCount());
        assertEquals("শ্রাবণ", text(bengali.getAdapter().getView(4, null, bengali), R.id.Imagetext));
        // Bengali month row 4 plays raw clip number 5: clips count from 1 while rows count from 0.
        assertEquals(R.raw.marathi5, tapRow(bengali, 4));
        ListView english = list(6, R.id.listView1);
        assertEquals("December / ডিসেম্বর", text(english.getAdapter().getView(11, null, english), R.id.text));
        assertEquals(R.raw.month12, tapRow(english, 11));
        // Tapping row 0 after row 11 checks that each tap plays its own month, not whichever
        // played last.
        assertEquals(R.raw.month1, tapRow(english, 0));
    }

    @Test
    public void daysListPlaysTheTappedDay() {
        ListView days = list(7, R.id.DaysList);
        assertEquals(7, days.getCount());
        assertEquals("রবিবার", text(days.getAdapter().getView(0, null, days), R.id.Imagetext));
        // Row 0 plays day7 while row 3 plays day3, so the clip number is not simply the row plus
        // one.
        assertEquals(R.raw.day7, tapRow(days, 0));
        assertEquals(R.raw.day3, tapRow(days, 3));
    }

    @Test
    public void seasonsListPlaysTheTappedSeason() {
        ListView seasons = list(15, R.id.ListDays);
        assertEquals(6, seasons.getCount());
        assertEquals("শীত", text(seasons.getAdapter().getView(4, null, seasons), R.id.Imagetext));
        assertEquals(R.raw.seasonsound5, tapRow(seasons, 4));
    }

    // Picture per row: the image id each row asks Picasso for, read from the request it makes.
    private final List<Integer> requested = new ArrayList<>();

    /**
     * Picasso keeps its instance in a private static field and refuses a second
     * setSingletonInstance while one is set. Nulling the field by reflection lets a test install
     * its own instance.
     */
    private static void resetPicasso() throws Exception {
        Field f = Picasso.class.getDeclaredField("singleton");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Clears the recording instance so it does not carry into later tests.
     */
    @After
    public void dropRecordingPicasso() throws Exception {
        resetPicasso();
    }

    /**
     * Building the row's view makes the adapter issue its Picasso request, and the transformer
     * records that request's resource id before the newest entry is read.
     */
    private int picture(ListView list, int row) {
        list.getAdapter().getView(row, null, list);
        return requested.get(requested.size() - 1);
    }

    @Test
    public void eachListRowShowsItsOwnPicture() throws Exception {
        resetPicasso();
        // The transformer returns each request unchanged and only records it, so image loading
        // itself is left alone.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .requestTransformer(r -> { requested.add(r.resourceId); return r; }).build());
        ListView days = list(7, R.id.DaysList);
        int[] dayPictures = {R.raw.sunday, R.raw.monday, R.raw.tuesday, R.raw.wednesday, R.raw.thusday, R.raw.friday, R.raw.saturday};
        // Checks all seven day rows so that a repeated or shifted picture shows up.
        for (int row = 0; row < 7; row++)
            assertEquals("day row " + row, dayPictures[row], picture(days, row));
        ListView months = list(5, R.id.ListDays);
        assertEquals(R.raw.bhadrapad, picture(months, 5));
        ListView seasons = list(15, R.id.ListDays);
        assertEquals(R.raw.season3, picture(seasons, 2));
    }
}
