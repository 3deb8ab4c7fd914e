/*
 * Plays the four arithmetic quizzes by reading the two numbers of each question, working out the
 * true result and tapping the option that shows it. playThrough() uses numbers() from the tables
 * test to read Bengali digits. It checks that each answer but the last keeps the same activity
 * with a new question, and that the last starts the quiz again and finishes the current one.
 * Another test destroys each quiz and checks that all of its players were released.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.IntBinaryOperator;

import static com.torvivan.NumbersAndTablesTest.fromMathMenu;
import static com.torvivan.NumbersAndTablesTest.numbers;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The addition, subtraction, multiplication and division quizzes. */
public class QuizTest extends AppTestBase {
    /**
     * The four answer options, searched in this order; if two show the same number, the later one
     * is tapped.
     */
    static final int[] SLOTS = {R.id.textView13, R.id.textView14, R.id.textView15, R.id.textView12};

    @Test
    public void wrongAnswerSoundsRightOneMovesOnAndPlayReplaysTitle() {
        Addition a = start(Addition.class, fromMathMenu(Addition.class));
        TextView question = a.findViewById(R.id.textque);
        assertEquals("২  +  ৫  =  ?", question.getText().toString());
        // textView13 is a wrong option here: it plays w1 and leaves the question unchanged.
        a.findViewById(R.id.textView13).performClick();
        assertEquals(Collections.singletonList(R.raw.w1), soundsStarted());
        assertEquals("২  +  ৫  =  ?", question.getText().toString());
        // textView15 holds the right answer, 7, so the quiz moves on to the next question.
        a.findViewById(R.id.textView15).performClick();
        assertEquals("১  +  ৩  =  ?", question.getText().toString());
        assertEquals(Arrays.asList(R.raw.r3, R.raw.w1), soundsStarted());
        a.findViewById(R.id.btnplay).performClick();
        assertTrue(soundsStarted().contains(R.raw.ntitle3));
    }

    /** Taps, question after question, the option that is the sum's true result; the last starts over. */
    static void playThrough(Intent intent, IntBinaryOperator op, int questions) throws Exception {
        Activity quiz = NumbersAndTablesTest.follow(intent);
        TextView question = quiz.findViewById(R.id.textque);
        for (int q = 1; q <= questions; q++) {
            int[] n = numbers(question.getText());
            // For the question 2 + 5 the operator gives 7; division truncates, as Java int
            // division does.
            int result = op.applyAsInt(n[0], n[1]);
            TextView right = null;
            for (int slot : SLOTS) {
                TextView option = quiz.findViewById(slot);
                if (numbers(option.getText())[0] == result) right = option;
            }
            assertNotNull(question.getText() + " offers " + result, right);
            String shown = question.getText().toString();
            right.performClick();
            // A right answer starts no activity, except on the last question.
            Intent again = nextStarted(quiz);
            if (q < questions) {
                assertNull(again);
                assertNotEquals(shown, question.getText().toString());
            } else {
                assertEquals(quiz.getClass().getName(), again.getComponent().getClassName());
                assertTrue("the finished round closes", quiz.isFinishing());
            }
        }
    }

    @Test
    public void everyQuestionOffersItsTrueResultAndTheLastStartsOver() throws Exception {
        playThrough(fromMathMenu(Addition.class), (x, y) -> x + y, 20);
        playThrough(fromMathMenu(Subtraction.class), (x, y) -> x - y, 20);
        // The multiplication and division quizzes are started with a catp extra and run 25
        // questions each.
        playThrough(fromMathMenu(Multiplication.class).putExtra("catp", 4), (x, y) -> x * y, 25);
        playThrough(fromMathMenu(Division.class).putExtra("catp", 5), (x, y) -> x / y, 25);
    }

    @Test
    public void leavingAQuizReleasesItsEightSounds() {
        for (Class<? extends Activity> quiz : Arrays.asList(Addition.class, Subtraction.class, Multiplication.class, Division.class)) {
            // Cleared for each quiz so the count and states below cover only that quiz's players.
            players.clear();
            // Set up and destroyed straight away; destroying must release all eight players,
            // leaving each in the END state.
            Robolectric.buildActivity(quiz, fromMathMenu(quiz)).setup().destroy();
            assertEquals(8, players.size());
            for (MediaPlayer player : players)
                assertEquals(quiz.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
