/*
 * Exercises the launcher Splash: the Play buttons with and without storage permission, the
 * other-apps grid read from a JSON database file and cached in "other_apps_data", the games card,
 * and the notification open. The database contents and the games-card flag are supplied through
 * system properties, which useDatabase and the tests set and clearProps removes after each test.
 * reset puts Splash's static permission flag back and clears the log, since both outlive a single
 * test. titles forces the RecyclerView to lay out so its rows can be read in order.
 */
package com.torvivan;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.bengalikidsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, its other-apps list, its games card and the notification open. */
public class SplashTest extends AppTestBase {
    /**
     * Two apps under BangaliKidsApp/OtherApps; "b" has no image, so a row without a picture must
     * still appear with its title.
     */
    private static final String DB = "{\"BangaliKidsApp\":{\"OtherApps\":{"
            + "\"a\":{\"title\":\"Maths Kids\",\"image\":\"android.resource://com.torvivan.bengalikidsapp/drawable/ic_launcher\",\"url\":\"https://apps.example/maths\"},"
            + "\"b\":{\"title\":\"Hindi Kids\",\"url\":\"https://apps.example/hindi\"}}}}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        // permissionGranted is static, so one test's grant would otherwise let the next skip the
        // permission request.
        Field f = Splash.class.getDeclaredField("permissionGranted");
        f.setAccessible(true);
        f.setBoolean(null, false);
        // Cleared so that logged only sees this test's messages.
        ShadowLog.clear();
    }

    @After
    public void clearProps() {
        System.clearProperty("firebase.database.file");
        System.clearProperty("remoteconfig.show_gamezop_cards");
    }

    private static void useDatabase(String json) throws Exception {
        // A temporary file deleted when the JVM exits; its path is what the database property
        // points to.
        File file = File.createTempFile("apps", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.database.file", file.getPath());
    }

    private static List<String> titles(RecyclerView grid) {
        // The grid has no parent to size it, so an explicit 1080 x 4000 measure and layout make it
        // create and bind a child per row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<String> t = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            t.add(((TextView) grid.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        return t;
    }

    private static boolean logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.msg.startsWith(prefix)) return true;
        return false;
    }

    @Test
    public void playWithPermissionOpensHomeAndBackClosesAll() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Splash splash = start(Splash.class, new Intent());
        View play = splash.findViewById(R.id.ply);
        // The Play view pulses without end.
        assertEquals(Animation.INFINITE, play.getAnimation().getRepeatCount());
        play.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Opening home also finishes the splash, so back from home does not return to it.
        assertTrue(splash.isFinishing());

        Splash again = start(Splash.class, new Intent());
        again.findViewById(R.id.newView).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        Splash third = start(Splash.class, new Intent());
        // Back on the splash finishes it.
        third.onBackPressed();
        assertTrue(third.isFinishing());
    }

    /** The user answers the system's permission dialog that the splash started. */
    private static void answer(Splash splash, int... results) {
        Intent ask = nextStarted(splash);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        // No results stands for a dialog closed without an answer: result code 0 (cancelled) and
        // no permission names. Otherwise result -1 (OK) carries the one storage permission with
        // the given outcome.
        String[] names = results.length == 0 ? new String[0] : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(splash).receiveResult(ask, results.length == 0 ? 0 : -1, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void permissionDeniedAsksAgainUntilGranted() {
        Splash splash = start(Splash.class, new Intent());
        // A denial does not open home: the next tap on Play asks again, and after a cancelled
        // dialog so does the other view.
        answer(splash, PackageManager.PERMISSION_DENIED);
        splash.findViewById(R.id.ply).performClick();
        answer(splash);
        splash.findViewById(R.id.newView).performClick();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        // Granting alone opens nothing; home waits for the next tap.
        assertNull(nextStarted(splash));
        splash.findViewById(R.id.ply).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void otherAppsReadFromDatabaseCachedAndTapOpensLink() throws Exception {
        useDatabase(DB);
        Splash splash = start(Splash.class, new Intent());
        idle(300);
        RecyclerView grid = splash.findViewById(R.id.crossPromoRecyclerView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The games-card flag is unset here, so the card stays hidden and the grid shows.
        assertEquals(View.GONE, splash.findViewById(R.id.gamezopCardView).getVisibility());
        assertEquals(List.of("Maths Kids", "Hindi Kids"), titles(grid));
        SharedPreferences prefs = splash.getSharedPreferences("other_apps_data", 0);
        assertTrue(prefs.getString("other_apps", "").contains("https://apps.example/hindi"));
        // saved_time records the moment of the read, here within the last minute.
        assertTrue(System.currentTimeMillis() - prefs.getLong("saved_time", 0) < TimeUnit.MINUTES.toMillis(1));
        grid.getChildAt(1).performClick();
        // The link is started outside the splash, so it is read from the application's queue.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://apps.example/hindi", open.getDataString());
    }

    @Test
    public void cacheUsedUnderSevenDaysThenReadAgain() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("other_apps_data", 0);
        String cached = "[{\"title\":\"Cached App\",\"url\":\"https://apps.example/c\"}]";
        long day = TimeUnit.DAYS.toMillis(1), now = System.currentTimeMillis();
        // Saved 7 days less one minute ago: still inside the 7-day window, so the cache is shown
        // and the database is not used.
        prefs.edit().putString("other_apps", cached).putLong("saved_time", now - 7 * day + 60000).commit();
        useDatabase(DB);
        Splash splash = start(Splash.class, new Intent());
        idle(300);
        assertEquals(List.of("Cached App"), titles(splash.findViewById(R.id.crossPromoRecyclerView)));

        // Moved to 7 days plus one minute ago: the cache is stale, so the database is read again,
        // saved_time is renewed and the cached list replaced.
        prefs.edit().putLong("saved_time", now - 7 * day - 60000).commit();
        splash = start(Splash.class, new Intent());
        idle(300);
        assertEquals(List.of("Maths Kids", "Hindi Kids"), titles(splash.findViewById(R.id.crossPromoRecyclerView)));
        assertTrue(prefs.getLong("saved_time", 0) >= now);
        assertFalse(prefs.getString("other_apps", "").contains("Cached App"));
    }

    @Test
    public void failedDatabaseReadIsLoggedAndNothingCached() throws Exception {
        // The document has no OtherApps node, so the read fails with the logged message.
        useDatabase("{\"BangaliKidsApp\":{}}");
        Splash splash = start(Splash.class, new Intent());
        idle(300);
        assertTrue(logged("Failed to load Data.No data at /BangaliKidsApp/OtherApps"));
        assertTrue(titles(splash.findViewById(R.id.crossPromoRecyclerView)).isEmpty());
        // A failed read stores nothing, leaving the default empty string.
        assertEquals("", splash.getSharedPreferences("other_apps_data", 0).getString("other_apps", ""));
    }

    @Test
    public void gamesCardShownOnCoinFlipAndOpensGamesLink() {
        System.setProperty("remoteconfig.show_gamezop_cards", "true");
        boolean games = false, grid = false;
        // Each start picks either the card or the grid, so the loop runs until both outcomes have
        // been seen, giving up after 40 starts.
        for (int i = 0; i < 40 && !(games && grid); i++) {
            Splash splash = start(Splash.class, new Intent());
            RecyclerView list = splash.findViewById(R.id.crossPromoRecyclerView);
            View card = splash.findViewById(R.id.gamezopCardView);
            // The placeholder text "Play Games" marks a start that chose the card; the grid is
            // then hidden.
            if ("Play Games".contentEquals(((TextView) splash.findViewById(R.id.textPlaceholder)).getText())) {
                games = true;
                assertEquals(View.GONE, list.getVisibility());
                assertEquals(View.VISIBLE, card.getVisibility());
                card.performClick();
                Intent open = nextStarted(splash);
                assertEquals(Intent.ACTION_VIEW, open.getAction());
                assertEquals(splash.getString(R.string.gamezop_link), open.getDataString());
            } else {
                grid = true;
                assertEquals(View.VISIBLE, list.getVisibility());
                assertEquals(View.GONE, card.getVisibility());
            }
        }
        assertTrue(games && grid);
    }

    @Test
    public void topicNotificationOpenRunsReceiver() {
        // A notification from this topic, passed through the "from" extra, logs a Notification
        // user_activity entry.
        start(Splash.class, new Intent().putExtra("from", "/topics/MarathiKidsApp"));
        idle(100);
        assertTrue(logged("user_activity: action=Notification"));
    }

    @Test
    public void otherSenderDoesNotRunReceiver() {
        start(Splash.class, new Intent().putExtra("from", "/topics/Other"));
        idle(100);
        // Any other topic logs no user_activity and sends no broadcast.
        assertFalse(logged("user_activity"));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
