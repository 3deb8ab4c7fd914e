/*
 * Runs a 25-question multiple-choice multiplication quiz in Bengali numerals, where tapping one of
 * four option views checks that view's text against the expected answer. The shared currentIndex
 * selects the question text, its answer and a block of four choices starting at
 * options[currentIndex * 4], so the three arrays must stay aligned. A correct tap advances the
 * index, redraws all five views and plays a sound. A wrong tap plays a sound and keeps the same
 * question. The four listeners repeat this logic and differ only in which pair of sounds they
 * play.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

/**
 * The sound players are created in onCreate and released in onDestroy, so they live exactly as
 * long as this activity instance.
 */
public class Multiplication extends Activity {

    TextView option1Text, option2Text, option3Text, option4Text, questionText ;
    /**
     * Each option view has its own correct sound, from option 1 to option 4 in order. Wrong taps
     * use wrongSound for options 1 and 4, wrongSound2 for option 2 and wrongSound3 for option 3.
     */
    MediaPlayer correctSound1, correctSound2, correctSound3, correctSound4, wrongSound, wrongSound2, wrongSound3, titleSound ;
    ImageView playButton;

    /**
     * Index i here pairs with answers[i] and with options[4*i] to options[4*i + 3]. Adding or
     * removing a question means editing all three arrays together, or the lookups go out of step
     * or run past the end.
     */
    String[] questions = new String[]{"৫ × ৪ = ? ","২ × ৮ = ?","৭ × ৩ = ?","৬ × ৫ = ? ","৫ × ৭ = ?",
            "৫ × ১ = ?","৮ × ০ = ?","৯ × ৬ = ?","৫ × ৮ = ?","১২ × ৩ = ?",
            "৭ × ৪ = ?"," ৫ × ৫ = ?"," ৯ × ৮ = ? "," ১৩ × ৪ = ? ","১০ × ৬ = ?",
            "৩ × ৮ = ?"," ৮ × ৪ = ? "," ৯ × ৯ = ?","১০ × ৪ = ?","১৩ × ৭ = ?",
            "১১ × ৫ = ?","২ × ৯ = ?","৯ × ১০ = ?","৪ × ৪ = ?","৮ × ৭ = ?",};
    /**
     * Stored as the same strings shown in the option views, because the check compares displayed
     * text with these entries rather than numbers. An answer missing from its four choices would
     * make that question impossible to pass.
     */
    String[] answers = new String[]{"২০","১৬","২১","৩০","৩৫",
            "৫","০","৫৪","৪০","৩৬",
            "২৮","২৫","৭২","৫২","৬০",
            "২৪","৩২","৮১","৪০","৯১",
            "৫৫","১৮","৯০","১৬","৫৬",};

    // Four answer choices per question, in question order
    String[] options = new String[]{"১৬","২০","১৮","১৪","১৪","১৮","১৬","২০","২১","২০",
            "২৪","১৬","২৪","২৮","২২","৩০","৩০","৪০","৩৫","২০",
            "০","১","৫","৬","৮","২","১","০","৫৪","৫১",
            "৪৮","৫৬","৪৮","৪২","২০","৪০","৩৬","৪০","৪২","৩৪",
            "৩২","২৪","২৮","৩০","২০","২২","৩০","২৫","৭২","৮১",
            "৬৩","৫০","৩৯","৫২","৫৬","৫০","৬০","৮০","৭০","৯০",
            "২১","২৪","২৮","২০","২৪","৩৪","৩০","৩২","৭২","৮১",
            "৭৮","৯০","২০","৬০","৪০","৫০","৯১","৯৪","৯৬","১১",
            "৫০","৫৫","৬০","৬৬","১৮","১৬","২০","২২","৮০","৯০",
            "১০০","৭০","১৪","১২","১৮","১৬","৫৮","৬২","৫৬","৫৫",};
    /**
     * Runs from 0 up to questions.length and only ever grows. Reaching questions.length triggers
     * the restart instead of another lookup.
     */
    int currentIndex = 0;
    /**
     * Releases all eight players created in onCreate so their media resources are freed when the
     * activity goes away. A released player cannot be started again, which is why a new instance
     * creates its own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        correctSound1.release();
        correctSound2.release();
        correctSound3.release();
        correctSound4.release();
        wrongSound.release();
        wrongSound2.release();
        wrongSound3.release();
        titleSound.release();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication);
        questionText = findViewById(R.id.textque);
        option1Text = findViewById(R.id.textView13);
        option2Text = findViewById(R.id.textView14);
        option3Text = findViewById(R.id.textView15);
        option4Text = findViewById(R.id.textView12) ;
        // MediaPlayer.create returns a player that is already prepared, so start() in a click
        // listener can play the clip without a separate prepare step.
        correctSound1 = MediaPlayer.create(this, R.raw.r1);
        correctSound2 = MediaPlayer.create(this, R.raw.r2);
        correctSound3 = MediaPlayer.create(this, R.raw.r3);
        correctSound4 = MediaPlayer.create(this, R.raw.r4);
        wrongSound = MediaPlayer.create(this, R.raw.w1);
        wrongSound2 = MediaPlayer.create(this, R.raw.w2);
        wrongSound3 = MediaPlayer.create(this, R.raw.w3);
        titleSound = MediaPlayer.create(this, R.raw.ntitle5);

        // The play button only replays the title clip and does not touch the quiz state.
        playButton = findViewById(R.id.btnplay);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleSound.start();
            }
        });

        // Shows question 0. options[0] to options[3] is the same block that the listeners compute
        // as currentIndex * 4 when the index is 0.
        questionText.setText(questions[currentIndex]);
        option1Text.setText(options[0]);
        option2Text.setText(options[1]);
        option3Text.setText(options[2]);
        option4Text.setText(options[3]) ;

        option1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String textToCompare = option1Text.getText().toString();

                // Compares against the answer at the current index before it is incremented.
                // Case-insensitive matching changes nothing for these digit strings, so a match
                // needs exactly the same characters.
                if(textToCompare.equalsIgnoreCase(answers[currentIndex])){
                    currentIndex++;
                    // Worked case: answering question 0 raises the index to 1, which shows
                    // questions[1] and options[4] to options[7]. On the final question the index
                    // becomes 25, equal to questions.length, so the else branch runs and no
                    // correct sound plays.
                    if(currentIndex < questions.length) {
                        questionText.setText(questions[currentIndex]);
                        option1Text.setText(options[currentIndex * 4]);
                        option2Text.setText(options[(currentIndex * 4) + 1]);
                        option3Text.setText(options[(currentIndex * 4) + 2]);
                        option4Text.setText(options[(currentIndex * 4) + 3]);
                        // The sound starts after the views are redrawn, and it is skipped when the
                        // quiz restarts.
                        correctSound1.start();
                    }
                    else {
                        // After the last question (index 25), a new instance of this activity is
                        // started, and it begins again at question 0; this one finishes.
                        Intent intent = new Intent(Multiplication.this, Multiplication.class);
                        startActivity(intent);
                        // finish() removes this instance, so pressing Back from the restarted quiz
                        // does not return to the finished one.
                        finish();
                    }
                }
                else {
                    // A wrong answer leaves currentIndex and all views unchanged, so the same
                    // question can be retried any number of times.
                    wrongSound.start();
                }
            }
        });

        // Same flow as option 1, but it reads option2Text and plays correctSound2 or wrongSound2.
        option2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String textToCompare = option2Text.getText().toString();
                if(textToCompare.equalsIgnoreCase(answers[currentIndex])){
                    currentIndex++;
                    if(currentIndex < questions.length) {
                        questionText.setText(questions[currentIndex]);
                        option1Text.setText(options[currentIndex * 4]);
                        option2Text.setText(options[(currentIndex * 4) + 1]);
                        option3Text.setText(options[(currentIndex * 4) + 2]);
                        option4Text.setText(options[(currentIndex * 4) + 3]);
                        correctSound2.start();
                    }
                    else {
                        Intent intent = new Intent(Multiplication.this, Multiplication.class);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    wrongSound2.start();
                }
            }
        });


        // Same flow, reading option3Text and playing correctSound3 or wrongSound3.
        option3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String textToCompare = option3Text.getText().toString();
                if(textToCompare.equalsIgnoreCase(answers[currentIndex])){
                    currentIndex++;
                    if(currentIndex < questions.length) {
                        questionText.setText(questions[currentIndex]);
                        option1Text.setText(options[currentIndex * 4]);
                        option2Text.setText(options[(currentIndex * 4) + 1]);
                        option3Text.setText(options[(currentIndex * 4) + 2]);
                        option4Text.setText(options[(currentIndex * 4) + 3]);
                        correctSound3.start();
                    }
                    else {
                        Intent intent = new Intent(Multiplication.this, Multiplication.class);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    wrongSound3.start();
                }
            }
        });

        // Same flow, reading option4Text and playing correctSound4. A wrong tap here reuses
        // wrongSound, the same clip as option 1.
        option4Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String textToCompare = option4Text.getText().toString();
                if(textToCompare.equalsIgnoreCase(answers[currentIndex])){
                    currentIndex++;
                    if(currentIndex < questions.length) {
                        questionText.setText(questions[currentIndex]);
                        option1Text.setText(options[currentIndex * 4]);
                        option2Text.setText(options[(currentIndex * 4) + 1]);
                        option3Text.setText(options[(currentIndex * 4) + 2]);
                        option4Text.setText(options[(currentIndex * 4) + 3]);
                        correctSound4.start();
                    }
                    else {
                        Intent intent = new Intent(Multiplication.this, Multiplication.class);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    wrongSound.start();
                }
            }
        });
    }
}
