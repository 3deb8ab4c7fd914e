/*
 * Tests the colour section (14) and the directions section (17). The colour test taps all twelve
 * swatches and checks the page background, the colour name, the one sound played and which swatch
 * image is shown as marked. The directions test follows a single MediaPlayer through delayed
 * starts with idle steps, checking its state and source after each. It then opens and destroys a
 * second directions screen before its delayed start, to check that the released player never
 * starts.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sections 14 and 17: colour swatches, and the two direction sounds played one after the other. */
public class SectionSoundsTest extends AppTestBase {
    private static Activity section(int position) {
        Activity a = start(SubTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", position));
        idle(100);
        return a;
    }

    /**
     * Robolectric's drawable shadow reports the resource the drawable was loaded from, which tells
     * the pressed swatch image apart from the plain one.
     */
    private static int drawableOf(ImageButton swatch) {
        return shadowOf(swatch.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachColourSwatchSetsItsBackgroundNameAndSound() {
        Activity a = section(14);
        TextView name = a.findViewById(R.id.textView1);
        // Before any tap the name shows the first colour.
        assertEquals("লাল", name.getText().toString());
        assertTrue("no sound before a tap", soundsStarted().isEmpty());
        int[] swatches = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12};
        int[] colours = {R.color.red, R.color.green, R.color.blue, R.color.pink, R.color.white, R.color.orange,
                R.color.black, R.color.silver, R.color.golden, R.color.coffee, R.color.voilet, R.color.yellow};
        String[] names = {"লাল", "সবুজ", "নীল", "গোলাপী", "সাদা", "কমলা", "কালো", "রূপালি", "সোনালি", "বাদামি", "বেগুনি", "হলুদ"};
        int[] sounds = {R.raw.color1, R.raw.color2, R.raw.color3, R.raw.color4, R.raw.color5, R.raw.color6,
                R.raw.color7, R.raw.color8, R.raw.color9, R.raw.color10, R.raw.color11, R.raw.color12};
        // Going from the last swatch down to the first means the swatch tapped just before is
        // always k + 1, so each step can check that the earlier mark was removed.
        for (int k = 11; k >= 0; k--) {
            ImageButton swatch = a.findViewById(swatches[k]);
            swatch.performClick();
            assertEquals(a.getColor(colours[k]), ((ColorDrawable) a.findViewById(R.id.main).getBackground()).getColor());
            // Trimmed because only the colour name is compared, not any spacing around it.
            assertEquals(names[k], name.getText().toString().trim());
            List<Integer> played = soundsStarted();
            // Exactly one entry: the tapped colour's sound and no other since the previous check.
            assertEquals(List.of(sounds[k]), played);
            assertEquals(R.drawable.image_press, drawableOf(swatch));
            if (k < 11)
                assertEquals("the earlier swatch is unmarked", R.drawable.paint, drawableOf(a.findViewById(swatches[k + 1])));
        }
    }

    private static Uri raw(Activity a, int id) {
        return Uri.parse("android.resource://" + a.getPackageName() + "/" + id);
    }

    @Test
    public void directionsPlayTheirTwoSoundsOneAfterTheOther() {
        Activity a = section(17);
        // The newest player is the one the directions section just prepared.
        MediaPlayer player = players.get(players.size() - 1);
        ShadowMediaPlayer shadow = shadowOf(player);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadow.getState());
        idle(450);
        // After 450 ms the first clip has started; after 550 ms more the same player is playing
        // the second clip; and 550 ms after that it has ended.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertEquals(raw(a, R.raw.direction1), shadow.getSourceUri());
        idle(550);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertEquals(raw(a, R.raw.direction2), shadow.getSourceUri());
        idle(550);
        assertEquals("done after the second", ShadowMediaPlayer.State.END, shadow.getState());

        // Leaving before the delayed start: nothing starts on the released player.
        Robolectric.buildActivity(SubTaskActivity.class, new Intent(a, SubTaskActivity.class).putExtra("position", 17)).setup().pause().stop().destroy();
        idle(600);
        // Even 600 ms later the new screen's player stays at END, so the delayed start did not
        // restart it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
    }
}
