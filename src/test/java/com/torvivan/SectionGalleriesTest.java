/*
 * Opens the section screens that pair a thumbnail strip with a pager, and checks that the two stay
 * in step. check() taps a thumbnail and lets the pager finish the smooth scroll that the tap
 * starts by drawing frames in settle(). It then jumps the pager directly and checks that the strip
 * follows, comparing the latest sound started after each move. Every section uses the same pager
 * id and title view; only the strip id and the data differ.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvivan.bengalikidsapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sections 8-13 and 16: a thumbnail strip and a pager in step; scrolling or a tap plays the item. */
public class SectionGalleriesTest extends AppTestBase {
    private Activity activity;
    private Gallery strip;
    private ViewPager pager;

    private void open(int position, int galleryId) {
        // The position extra picks the section, as the home grid's cards send it.
        activity = start(SubTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", position));
        idle(100);
        strip = activity.findViewById(galleryId);
        pager = activity.findViewById(R.id.vp2);
    }

    private int lastSound() {
        List<Integer> sounds = soundsStarted();
        return sounds.get(sounds.size() - 1);
    }

    /** Lets the pager's scroll run to its end, as the display's frames do on a device. */
    private void settle() {
        // ViewPager advances its smooth scroll while it is drawn, so the root is drawn every 50 ms
        // for one second, plus a final frame. The bitmap needs the pager's laid-out size.
        Canvas frame = new Canvas(Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888));
        for (int t = 0; t < 1000; t += 50) {
            idle(50);
            pager.getRootView().draw(frame);
        }
        pager.getRootView().draw(frame);
        idle(100);
    }

    /** The title on the page the pager shows. */
    private String shownTitle() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page in view is the one whose left edge equals the pager's scroll offset.
            if (page.getLeft() == pager.getScrollX())
                return ((TextView) page.findViewById(R.id.Fruittext)).getText().toString();
        }
        throw new AssertionError("no page in view");
    }

    /** Taps thumbnail tapped, then scrolls the pager to scrolled; each must bring the other view along and play its item. */
    private void check(int position, int galleryId, int count, int tapped, int tappedSound, String tappedTitle, int scrolled, int scrolledSound) {
        open(position, galleryId);
        assertEquals(count, strip.getCount());
        assertEquals(count, pager.getAdapter().getCount());
        // The clicked view is built from the adapter, so the tap works for positions the strip has
        // not laid out.
        strip.performItemClick(strip.getAdapter().getView(tapped, null, strip), tapped, 0);
        assertEquals(tappedSound, lastSound());
        int made = players.size();
        settle();
        // The pager plays its item once it settles, so exactly one more player is expected than
        // after the tap.
        assertEquals("the settled page plays once, not every frame", made + 1, players.size());
        assertEquals(tapped, pager.getCurrentItem());
        assertEquals(tappedSound, lastSound());
        assertEquals(tappedTitle, shownTitle());
        // A jump without smooth scrolling; the strip must move to the same position and play that
        // item.
        pager.setCurrentItem(scrolled, false);
        idle(100);
        assertEquals(scrolled, strip.getSelectedItemPosition());
        assertEquals(scrolledSound, lastSound());
    }

    @Test
    public void shapes() {
        // Arguments: section position, strip id, item count, the tapped index with its sound and
        // title, then the scrolled index with its sound.
        check(8, R.id.ShapeGallery, 10, 2, R.raw.shape3, "আয়তক্ষেত্র / Rectangle", 9, R.raw.shape10);
    }

    @Test
    public void fruitsAndVegetables() {
        check(9, R.id.FruitGallery, 37, 21, R.raw.veg, "Vegetables", 36, R.raw.vegsound15);
    }

    @Test
    public void flowers() {
        check(10, R.id.FlowerGallery, 19, 18, R.raw.flw19, "Flower 19", 3, R.raw.flw4);
    }

    @Test
    public void vehicles() {
        check(11, R.id.VehicleGallery, 14, 13, R.raw.vehicle14, "Vehicle 14", 1, R.raw.vehicle2);
    }

    @Test
    public void birds() {
        check(12, R.id.BirdGallery, 25, 24, R.raw.bird25, "পেঁচা / Owl", 5, R.raw.bird6);
    }

    @Test
    public void animals() {
        check(13, R.id.AnimalGallery, 51, 33, R.raw.eanimalo, "Animals Part 2", 50, R.raw.eanimalsound48);
    }

    @Test
    public void computerParts() {
        check(16, R.id.ComputerGallery, 16, 15, R.raw.cpart16, "Computer Part 16", 2, R.raw.cpart3);
    }
}
