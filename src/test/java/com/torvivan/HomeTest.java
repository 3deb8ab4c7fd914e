/*
 * Drives the app under Robolectric from the launcher screen into the home grid, and checks what
 * each card tap, menu item and Back press starts, plays or shows. home() grants the storage
 * permission and taps Play on the splash screen. It then starts the home activity from the intent
 * the splash sent and caches the grid, which card() lays out and open() taps. Ads appear on every
 * third counted tap, so adAfterThreeTaps() is used only where no tap has been counted yet. Static
 * adapter and AdManager state is cleared before each test, and the paid flag and games-card
 * property are cleared after it.
 */
package com.torvivan;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.standin.ads.AdActivity;
import com.standin.ads.AdNetwork;
import com.standin.billing.Paid;
import com.torvivan.adapters.HomeCardAdapter;
import com.torvivan.bengalikidsapp.R;
import com.torvivan.gallery.InfoFragment;
import com.torvivan.util.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** App start, the home grid, its games card, the info and no-ads menus, Back. */
public class HomeTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by layout() and read by card(), so card() and open() work only after home() or layout()
     * has run.
     */
    private RecyclerView grid;

    @Before
    public void reset() {
        // Static fields outlive a single activity, so a player or listener left by one test would
        // otherwise be seen by the next.
        HomeCardAdapter.mediaPlayer = null;
        AdManager.setStateListener(null);
        AdManager.setPurchaseListener(null);
    }

    @After
    public void clear() {
        // System properties are shared by the whole JVM, so the games-card switch that two tests
        // set is removed here. With the paid flag also cleared, later tests get the 20-card,
        // unpaid home screen.
        Paid.set(false);
        System.clearProperty("remoteconfig.show_gamezop_cards_bangla");
    }

    /** Launcher with permission granted, Play, then the home screen with every card laid out. */
    private MainActivity home() {
        // Granted before the splash screen starts, so it runs as with storage access already
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Splash splash = start(Splash.class, new Intent());
        splash.findViewById(R.id.ply).performClick();
        // The home activity starts from the intent the Play tap sent, with whatever extras the
        // splash screen put on it.
        return layout(start(MainActivity.class, nextStarted(splash)));
    }

    private MainActivity layout(MainActivity home) {
        grid = home.findViewById(R.id.recycler_view);
        return home;
    }

    private View card(int position) {
        // Measured and laid out at an exact 1080 by 50000 pixels on every call. A RecyclerView
        // only creates holders for positions inside its bounds, so the tall frame lets
        // findViewHolderForAdapterPosition find cards far down the grid instead of returning null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 50000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a card and waits out its delay; names what opened (class or link), or null. */
    private String open(int position) {
        card(position).performClick();
        idle(2000);
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) return null;
        // An intent with no component is a link, such as the store card's, and is named by its
        // data string.
        if (next.getComponent() == null) return next.getDataString();
        String name = next.getComponent().getClassName();
        // Example: a component ending in .SubTaskActivity with the int extra position set to 1
        // gives SubTaskActivity1, while the ad intent carries no such extra and gives plain
        // AdActivity.
        return name.substring(name.lastIndexOf('.') + 1) + (next.hasExtra("position") ? next.getIntExtra("position", 0) : "");
    }

    private static void press(View view, String label) {
        // Walks the tree depth first and clicks every Button whose text equals label; it does not
        // stop at the first match.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) view.performClick();
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) press(((ViewGroup) view).getChildAt(i), label);
    }

    /** Three taps: the third shows the ready ad, which this opens; returns the ad screen. */
    private AdActivity adAfterThreeTaps() {
        // The first two taps still open their sections; only the third, on card 2, starts the ad
        // screen instead.
        assertEquals("SubTaskActivity1", open(0));
        assertEquals("SubTaskActivity2", open(1));
        card(2).performClick();
        idle(2000);
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        // Built and set up from the captured intent so that its Close and Remove ads buttons exist
        // for press().
        return Robolectric.buildActivity(AdActivity.class, ad).setup().get();
    }

    private static boolean logged(String text) {
        // Matches a message exactly, across every log captured so far in the test.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.msg.equals(text)) return true;
        return false;
    }

    @Test
    public void appStartSubscribesStartsAdsAndLogsToken() throws Exception {
        // The private topics field is opened by reflection to see which topic the app start
        // subscribed to.
        Field topics = FirebaseMessaging.class.getDeclaredField("topics");
        topics.setAccessible(true);
        assertTrue(((Collection<?>) topics.get(FirebaseMessaging.getInstance())).contains("MarathiKidsApp"));
        assertTrue(AdNetwork.isInitialized());
        // Built from the same token the app reads, so the wait below matches only the exact line
        // it logs.
        String line = "FirebaseMessaging Token: " + FirebaseMessaging.getInstance().getToken().getResult();
        // The token is read on a background thread; bounded, in case that thread is slow to start.
        for (long end = System.nanoTime() + 60_000_000_000L; !logged(line) && System.nanoTime() < end; ) idle(50);
        assertTrue(logged(line));
        assertTrue(AdManager.isReady());
    }

    @Test
    public void cardTapsPlayTitleAndOpenSectionDrawingStoreAndThirdShowsAd() {
        home();
        // Without the games-card property the grid holds 20 cards.
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("বাংলা বর্ণমালা", ((TextView) card(0).findViewById(R.id.grid_text)).getText().toString());
        assertEquals("SubTaskActivity1", open(0));
        assertEquals(List.of(R.raw.title1), soundsStarted());
        assertEquals("Drawing18", open(18));
        // The drawing card made no new player, so only card 0's title sound has played.
        assertEquals(1, players.size());
        // Taps on cards 0, 18 and 6 count as three: card 6 still plays its title, but the ad
        // screen is the only activity it starts.
        card(6).performClick();
        idle(2000);
        assertEquals(List.of(R.raw.title7), soundsStarted());
        assertEquals(AdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The store card starts its link at once, without the wait, and plays no title, so only
        // card 6's title made the second player.
        card(19).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(2, players.size());
    }

    @Test
    public void clickCounterResetsAfterEveryThirdTapWithOrWithoutReadyAd() {
        home();
        AdActivity ad = adAfterThreeTaps();
        // The ad came on the third tap and reset the count, so cards 3 and 4 open their sections.
        press(ad.getWindow().getDecorView(), "Close");
        assertEquals("SubTaskActivity4", open(3));
        assertEquals("SubTaskActivity5", open(4));
        // Card 5 is the next third tap; its ad is built but left open, so no further ad is ready
        // yet.
        card(5).performClick();
        idle(2000);
        ad = Robolectric.buildActivity(AdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Cards 7, 8 and 9 make another three, and with no ad ready the third just opens its
        // section while the count still resets.
        assertEquals("SubTaskActivity8", open(7));
        assertEquals("SubTaskActivity9", open(8));
        assertEquals("SubTaskActivity10", open(9));
        press(ad.getWindow().getDecorView(), "Close");
        // Closing the ad loads the next one, and the short idle lets it become ready.
        idle(100);
        assertEquals("SubTaskActivity11", open(10));
        assertEquals("SubTaskActivity12", open(11));
        // The store card is not counted, so after cards 10 and 11, card 12 is the third tap and
        // brings up the ready ad.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", open(19));
        assertEquals("AdActivity", open(12));
    }

    @Test
    public void gamesCardInMiddleSpansBothColumnsAndOpensGamesLink() {
        // Set before home() so that the games card is present when the home screen builds its
        // grid.
        System.setProperty("remoteconfig.show_gamezop_cards_bangla", "true");
        MainActivity home = home();
        assertEquals(21, grid.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // Position 10 is the games card, which takes a span of two.
        assertEquals(2, spans.getSpanSize(10));
        card(10).findViewById(R.id.cardView).performClick();
        Intent open = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(home.getString(R.string.gamezop_link), open.getDataString());
    }

    @Test
    public void gamesCardShiftsNoCardIndexAndOthersTakeOneColumn() {
        System.setProperty("remoteconfig.show_gamezop_cards_bangla", "true");
        home();
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        for (int i = 0; i < 21; i++) assertEquals(i == 10 ? 2 : 1, spans.getSpanSize(i));
        // The games card has none of the text label that section cards carry.
        assertNull(card(10).findViewById(R.id.grid_text));
        assertEquals("SubTaskActivity10", open(9));
        // Section cards after the games card keep their numbers: position 11 is the eleventh
        // section card and opens section 11, and the store card moves to position 20.
        assertEquals("SubTaskActivity11", open(11));
        assertEquals(List.of(R.raw.title11), soundsStarted());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", open(20));
    }

    @Test
    public void infoMenuTogglesAboutPanelAndBackOnlyHints() {
        MainActivity home = home();
        // The menu tap adds an InfoFragment tagged "tag" to frame_container, and the idle lets the
        // fragment transaction run.
        shadowOf(home).clickMenuItem(R.id.action_info);
        idle(100);
        InfoFragment info = (InfoFragment) home.getSupportFragmentManager().findFragmentByTag("tag");
        assertSame(home.findViewById(R.id.frame_container), info.getView().getParent());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", link(info.getView().findViewById(R.id.Link)));
        assertEquals("http://www.company.example/", link(info.getView().findViewById(R.id.Link1)));
        // While the panel is open, Back only shows a hint toast and brings up no dialog.
        home.onBackPressed();
        assertEquals("Click on 'i' Button Again.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A second tap on the same item removes the panel, after which Back asks before exit.
        shadowOf(home).clickMenuItem(R.id.action_info);
        idle(100);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("tag"));
        home.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private static Menu menu(MainActivity home) {
        return ((Toolbar) home.findViewById(R.id.action_bar)).getMenu();
    }

    private static String link(TextView view) {
        // Returns the target of the first URLSpan in the text, not the visible words, so the view
        // must hold at least one link.
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), URLSpan.class)[0].getURL();
    }

    @Test
    public void noAdsMenuLeadsRemoveAdsToPurchaseAnsweredUnpaid() {
        MainActivity home = home();
        // Idled so that the menu's item visibility has settled before it is checked.
        idle(100);
        assertTrue(menu(home).findItem(R.id.no_ads).isVisible());
        // The no-ads item comes first; pressing Remove ads on the next ad then runs the purchase
        // path, which ends unpaid here.
        shadowOf(home).clickMenuItem(R.id.no_ads);
        press(adAfterThreeTaps().getWindow().getDecorView(), "Remove ads");
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // An unpaid answer neither finishes nor restarts the home screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(100);
        assertTrue(AdManager.isReady());
    }

    @Test
    public void adCloseRunsStateListenerAndLoadsNextAd() {
        MainActivity home = home();
        AdActivity ad = adAfterThreeTaps();
        // Without the no-ads item, Close finishes the ad silently, and a new ad becomes ready only
        // after the idle.
        press(ad.getWindow().getDecorView(), "Close");
        assertTrue(ad.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(AdManager.isReady());
        idle(100);
        assertTrue(AdManager.isReady());
        // After the no-ads item, the next Close is answered with the same unfinished-purchase
        // toast as Remove ads.
        shadowOf(home).clickMenuItem(R.id.no_ads);
        assertEquals("SubTaskActivity4", open(3));
        assertEquals("SubTaskActivity5", open(4));
        card(5).performClick();
        idle(2000);
        ad = Robolectric.buildActivity(AdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        press(ad.getWindow().getDecorView(), "Close");
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void paidAdCloseAndPaidPurchaseRestartHomeWithoutNoAdsItem() {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.no_ads);
        // Marked paid before the ad closes, so its Close finishes the home screen and starts a new
        // one.
        Paid.set(true);
        press(adAfterThreeTaps().getWindow().getDecorView(), "Close");
        assertTrue(home.isFinishing());
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        // The restarted home is laid out so that card() now works on the new grid.
        MainActivity paidHome = layout(start(MainActivity.class, again));
        idle(100);
        Menu menu = menu(paidHome);
        assertFalse(menu.findItem(R.id.no_ads).isVisible());
        assertTrue(menu.findItem(R.id.action_info).isVisible());
        // With the paid flag still on, Remove ads restarts the home again and shows no toast.
        press(adAfterThreeTaps().getWindow().getDecorView(), "Remove ads");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnHomeAsksBeforeExit() {
        MainActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog, leaving home open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The positive button finishes the home activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertTrue(home.isFinishing());
    }
}
