/*
 * Starts Game_Activity and KannadaMemoryGameActivity with the mode that the game menu would store
 * in the Gameoption preferences, then plays them through grid clicks. The last sound comes from
 * the players recorded by AppTestBase. The find tests match the spoken question to a cell by the
 * sound's resource name. The memory tests find pairs by the drawable each card's face was created
 * from. Boards are compared as exact lists, so these tests depend on each game's starting order.
 */
package com.torvivan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torvivan.bengalikidsapp.R;
import com.torvivan.gallery.AnimalsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvivan.NumbersAndTablesTest.numbers;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The find games (Game_Activity) and the memory game, as the game menu opens them. */
public class GamesTest extends AppTestBase {
    int lastSound() {
        // The newest player must also have been started, so a clip that was created but never
        // played fails here instead of being returned.
        MediaPlayer p = players.get(players.size() - 1);
        assertTrue(soundsStarted().contains(shadowOf(p).getSourceResId()));
        return shadowOf(p).getSourceResId();
    }

    static List<String> cells(GridView grid) {
        List<String> cells = new ArrayList<>();
        // Reads the adapter's items rather than the child views, so the text of every cell is
        // listed.
        for (int i = 0; i < grid.getCount(); i++) cells.add((String) grid.getAdapter().getItem(i));
        return cells;
    }

    @Test
    public void findGamePlaysQuestionReshufflesOnWrongAndMovesOnWhenRight() {
        // GameMenuFragment's number button stores the mode and opens the game.
        RuntimeEnvironment.getApplication().getSharedPreferences("Gameoption", 0).edit().putInt("id", 2).commit();
        // Mode 2 is the number game, which the title check that follows confirms.
        Game_Activity g = start(Game_Activity.class, new Intent(RuntimeEnvironment.getApplication(), Game_Activity.class));
        assertEquals("সংখ্যা খুঁজুন", ((TextView) g.findViewById(R.id.TitleText)).getText().toString());
        GridView grid = g.findViewById(R.id.gridView1);
        List<String> row = cells(grid);
        assertEquals(Arrays.asList("৩", "৯", "১৯", "১০"), row);
        // No item listener is attached until the question button is pressed, so performItemClick
        // returns false.
        assertFalse(grid.performItemClick(grid.getChildAt(0), 0, 0));

        g.findViewById(R.id.Gridquestion).performClick();
        String asked = g.getResources().getResourceEntryName(lastSound());
        int right = -1;
        // A cell is right when "n" plus the first value that numbers gives for its text equals the
        // name of the spoken clip.
        for (int i = 0; i < 4; i++) if (("n" + numbers(row.get(i))[0]).equals(asked)) right = i;
        // The next cell round the grid is never the right one; for example, right 3 gives wrong 0.
        int wrong = (right + 1) % 4;
        grid.performItemClick(grid.getChildAt(wrong), wrong, 0);
        assertEquals(R.raw.wrong, lastSound());
        // A wrong answer plays wrong and reshuffles the same four cells, so the right cell is
        // looked up again by its text.
        assertEquals(new HashSet<>(row), new HashSet<>(cells(grid)));

        right = cells(grid).indexOf(row.get(right));
        grid.performItemClick(grid.getChildAt(right), right, 0);
        assertEquals(R.raw.right, lastSound());
        // A right answer plays right and deals the next four cells, a fixed set.
        assertEquals(Arrays.asList("১১", "১৮", "৬", "১৩"), cells(grid));
    }

    /** One of the animals section's parallel arrays, which pair each picture with its sound by position. */
    static int[] animalsArray(String name) throws Exception {
        // Reads the private arrays from a new fragment by reflection, so these field names must
        // not change.
        Field field = AnimalsFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return (int[]) field.get(new AnimalsFragment());
    }

    /** Every row of the picture game asks each cell with the sound the animals section gives its picture. */
    @Test
    public void pictureGameAsksEachAnimalWithItsOwnSound() throws Exception {
        int[] images = animalsArray("animalImages"), sounds = animalsArray("animalSounds");
        Map<Integer, String> pictureOf = new HashMap<>();
        // Maps each animal sound to its picture's resource name, which is the text the game's
        // options hold.
        for (int i = 0; i < images.length; i++)
            pictureOf.put(sounds[i], RuntimeEnvironment.getApplication().getResources().getResourceEntryName(images[i]));
        RuntimeEnvironment.getApplication().getSharedPreferences("Gameoption", 0).edit().putInt("id", 3).commit();
        Game_Activity g = start(Game_Activity.class, new Intent(RuntimeEnvironment.getApplication(), Game_Activity.class));
        GridView grid = g.findViewById(R.id.gridView1);
        for (int row = 0; row < 8; row++) {
            for (int cell = 0; cell < 4; cell++) {
                // Setting answerIndex and answer directly makes the question button ask about each
                // cell in turn, eight rows of four.
                g.answerIndex = cell;
                g.answer = g.options.get(cell);
                g.findViewById(R.id.Gridquestion).performClick();
                assertEquals(g.answer, pictureOf.get(lastSound()));
            }
            // After the inner loop the question is about the fourth cell, and tapping that cell
            // moves the game to its next row.
            int right = g.options.indexOf(pictureOf.get(lastSound()));
            grid.performItemClick(grid.getChildAt(right), right, 0);
            assertEquals(R.raw.right, lastSound());
        }
    }

    /** The face each card shows when turned. */
    static int face(GridView grid, int card) {
        // The face is the drawable resource that the background of the card's imageView2 was
        // created from.
        return shadowOf(grid.getChildAt(card).findViewById(R.id.imageView2).getBackground()).getCreatedFromResId();
    }

    static boolean up(GridView grid, int card) {
        // A card counts as turned up when its flipper shows child 1.
        return ((ViewFlipper) grid.getChildAt(card).findViewById(R.id.flipper1)).getDisplayedChild() == 1;
    }

    static void tap(GridView grid, int... cards) {
        for (int c : cards) grid.performItemClick(grid.getChildAt(c), c, 0);
        // Advances the main looper 700 ms in 50 ms steps, so work posted by the taps runs before
        // any check.
        idle(700);
    }

    static KannadaMemoryGameActivity memoryGame() {
        return start(KannadaMemoryGameActivity.class, new Intent(RuntimeEnvironment.getApplication(), KannadaMemoryGameActivity.class));
    }

    @Test
    public void memoryGameKeepsPairsUpAndTurnsMismatchesBack() {
        GridView grid = memoryGame().findViewById(R.id.gridView1);
        // other is the first card whose face differs from card 0, and twin is the first card after
        // other that matches card 0; for example, faces A B B A give other 1 and twin 3.
        int other = 1;
        while (face(grid, other) == face(grid, 0)) other++;
        int twin = other + 1;
        while (face(grid, twin) != face(grid, 0)) twin++;
        tap(grid, 0, other);
        assertFalse(up(grid, 0) || up(grid, other));
        // A mismatch plays sound_notmatch and turns both cards back down.
        assertEquals(R.raw.sound_notmatch, lastSound());
        tap(grid, 0, twin);
        assertTrue(up(grid, 0) && up(grid, twin));
        assertEquals(R.raw.sound_match, lastSound());
        // twin is already matched, so this checks that it stays up while other is turned.
        tap(grid, twin, other);
        assertTrue(up(grid, twin) && up(grid, other));
    }

    /** Every board holds ten pairs; a full board loads the next level, 1, 2, 3, then 0 and 1 again. */
    @Test
    public void everyLevelIsTenPairsAndAFullBoardLoadsTheNextWrappingRound() {
        KannadaMemoryGameActivity game = memoryGame();
        // Expected first faces for levels 0 to 3, then level 0 again after the wrap, which is why
        // garud appears twice.
        int[] firstFaces = {R.drawable.garud, R.raw.circle, R.raw.flower7, R.drawable.animal24, R.drawable.garud};
        for (int level = 0; level < 4; level++) {
            GridView grid = game.findViewById(R.id.gridView1);
            assertEquals(20, grid.getChildCount());
            assertEquals(firstFaces[level], face(grid, 0));
            Map<Integer, List<Integer>> pairs = new LinkedHashMap<>();
            // Groups card positions by face; ten groups of two on twenty cards means ten pairs.
            for (int c = 0; c < 20; c++) pairs.computeIfAbsent(face(grid, c), k -> new ArrayList<>()).add(c);
            assertEquals(10, pairs.size());
            for (List<Integer> pair : pairs.values()) {
                assertEquals(2, pair.size());
                tap(grid, pair.get(0), pair.get(1));
            }
            // right is the second-to-last clip created, because one more clip follows it when the
            // board fills.
            assertEquals(R.raw.right, shadowOf(players.get(players.size() - 2)).getSourceResId());
            // Gives the next level time on the main looper to load before its grid is read.
            idle(400);
        }
        // After four full boards the game wraps round to level 0's first face.
        assertEquals(firstFaces[4], face(game.findViewById(R.id.gridView1), 0));
    }
}
