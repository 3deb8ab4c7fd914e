/*
 * Runs a 20-question subtraction quiz in Bengali numerals, where currentIndex picks the question
 * text, the window background, the expected answer and a block of four options for the four text
 * views. Each option's click handler compares its own displayed text with answers[currentIndex]. A
 * match advances the index, refills every view and plays a correct sound. A mismatch plays a wrong
 * sound. After the last question the activity starts a fresh copy of itself and finishes. The play
 * button replays a title sound, and onDestroy releases all eight players created in onCreate.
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

public class Subtraction extends Activity {
	TextView questionText, option1Text, option2Text, option3Text, option4Text;
	
	/**
	 * Each option view has its own correct sound; option1Text and option4Text share wrongSound1,
	 * while the other two use wrongSound2 and wrongSound3.
	 */
	MediaPlayer correctSound1, correctSound2, correctSound3, correctSound4, wrongSound1, wrongSound2, wrongSound3, titleSound;
	ImageView playButton;
	/**
	 * questions, backgrounds and answers line up by index and each holds 20 entries; options holds
	 * four per question, 80 in all.
	 */
	String questions[] = {"৬  -  ৫  =  ?", "৪  -  ২  =  ?", "৪  -  ১  =  ?", "৮  -  ৫  =  ?", "৫  -  ২  =  ?", "৬  -  ১  =  ?", "৩  -  ২  =  ?", "৬  -  ৩  =  ?", "৭  -  ২  =  ?", "৮  -  ৪  =  ?", "৮  -  ৩  =  ?", "৫  -  ৪  =  ?", " ৪  -  ৪  =  ?", "৯  -  ৮  =  ?", "৯  -  ৫  =  ?", "১১  -  ৮  =  ?", "৭  -  ৪  =  ?", "৯  -  ৫  =  ?", "৪  -  ৩  =  ?", "৩  -  ৩  =  ?"};
	
	int backgrounds[] = {R.drawable.sub1, R.drawable.sub2, R.drawable.sub3, R.drawable.sub4, R.drawable.sub5, R.drawable.sub6, R.drawable.sub7, R.drawable.sub8, R.drawable.sub9, R.drawable.sub10, R.drawable.sub11, R.drawable.sub12, R.drawable.sub13, R.drawable.sub14, R.drawable.sub15, R.drawable.sub16, R.drawable.sub17, R.drawable.sub18, R.drawable.sub19, R.drawable.sub20};
	
	String answers[] = {"১", "২", "৩", "৩", "৩", "৫", "১", "৩", "৫", "৪", "৫", "১", "০", "১", "৪", "৩", "৩", "৪", "১", "০"};
	// Four answer choices per question
	String options[] = {"০", "৩", "২", "১","২", "৫", "১", "৩", "২", "৮", "৩", "৬", "৪", "২", "১", "৩", "৭", "৩", "৫", "৪","৫", "৩", "৭", "৬", "৪", "১", "৩", "২", "৩", "৬", "৪", "৫", "৭", "৪", "৬", "৫", "৪", "২", "১", "৩", "৬", "৫", "৭", "৩", "২","৩", "১", "০", "২", "০", "১","৩", "১", "৩", "২", "০", "৬", "৭", "২", "৪", "৩", "৬", "৫", "২", "৭", "৬", "৩", "৪", "৩", "৪", "২", "৫", "০", "৩", "১", "৪", "১", "৩", "২", "০"};
	/**
	 * Stays between 0 and 19 while a question is shown; reaching 20 triggers the restart.
	 */
	int currentIndex = 0; // Keep track of the current question

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases each player; these are the same eight objects created in onCreate, so a new
		// sound needs a release here too.
		correctSound1.release();
		correctSound2.release();
		correctSound3.release();
		correctSound4.release();
		wrongSound1.release();
		wrongSound2.release();
		wrongSound3.release();
		titleSound.release();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subtraction);
		questionText = findViewById(R.id.textque);
		
		option1Text = findViewById(R.id.textView13);
		option2Text = findViewById(R.id.textView14);
		option3Text = findViewById(R.id.textView15);
		option4Text = findViewById(R.id.textView12);
		
		correctSound1 = MediaPlayer.create(Subtraction.this, R.raw.r1);
		correctSound2 = MediaPlayer.create(Subtraction.this, R.raw.r2);
		correctSound3 = MediaPlayer.create(Subtraction.this, R.raw.r3);
		correctSound4 = MediaPlayer.create(Subtraction.this, R.raw.r4);
		wrongSound1 = MediaPlayer.create(Subtraction.this, R.raw.w1);
		wrongSound2 = MediaPlayer.create(Subtraction.this, R.raw.w2);
		wrongSound3 = MediaPlayer.create(Subtraction.this, R.raw.w3);
		titleSound = MediaPlayer.create(Subtraction.this, R.raw.ntitle4);
		
		 playButton = findViewById(R.id.btnplay);       
	        // The title sound is independent of quiz progress and can be replayed at any time.
	        playButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {  
	            	titleSound.start();
	            }
	        });
	         
		
		// This first fill for index 0 repeats the steps each handler runs after advancing, so a
		// change to what a question shows must be made in all five places.
		questionText.setText(questions[currentIndex]); // Initialize with the first question
		
	    getWindow().setBackgroundDrawableResource(backgrounds[currentIndex]);
		    
		    
	    // A question at index i uses options i*4 to i*4+3; for index 0 that is 0 to 3, so "১", the
	    // answer to ৬ - ৫, lands on option4Text, and index 19 uses 76 to 79.
	    option1Text.setText(options[currentIndex * 4]);		    
	    option2Text.setText(options[currentIndex * 4 + 1]);		    
	    option3Text.setText(options[currentIndex * 4 + 2]);		   
	    option4Text.setText(options[currentIndex * 4 + 3]);
		

		option1Text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check uses the displayed text, not the view, so it is correct whichever view
				// holds the answer.
				String selectedAnswer = option1Text.getText().toString();
				if (selectedAnswer.equalsIgnoreCase(answers[currentIndex])) {
					// If it's correct, switch to the next question
					currentIndex++;
					// Going past the last question leaves currentIndex at questions.length in this
					// activity, which then finishes. The restarted activity begins again from its own
					// index 0.
					if (currentIndex < questions.length) {
						questionText.setText(questions[currentIndex]);
						
						 
						    getWindow().setBackgroundDrawableResource(backgrounds[currentIndex]);
						 
						    
						    // All four views are refilled here, not just the clicked one, because
						    // every option changes with the question.
						    option1Text.setText(options[currentIndex * 4]);		    
						    option2Text.setText(options[currentIndex * 4 + 1]);		    
						    option3Text.setText(options[currentIndex * 4 + 2]);		   
						    option4Text.setText(options[currentIndex * 4 + 3]);
						    
						  // A correct sound plays only when another question follows; the final
						  // correct answer restarts without one.
						  correctSound1.start();
						
					} else {
						// All questions are answered correctly, start the quiz again
						Intent intent = new Intent(Subtraction.this, Subtraction.class);
						// The new instance starts with fresh fields, so currentIndex is 0 again;
						// finish drops this instance so it stays off the back stack.
						startActivity(intent);
						finish();
					}
				} else {
					// A wrong pick leaves currentIndex and the display unchanged, so the child can
					// try again.
					wrongSound1.start();
				}
			}
		});
		
		// Same flow as the first handler, reading option2Text and using correctSound2 and
		// wrongSound2.
		option2Text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String selectedAnswer = option2Text.getText().toString();
				if (selectedAnswer.equalsIgnoreCase(answers[currentIndex])) {
					// If it's correct, switch to the next question
					currentIndex++;
					if (currentIndex < questions.length) {
						questionText.setText(questions[currentIndex]);
						
						 
						    getWindow().setBackgroundDrawableResource(backgrounds[currentIndex]);
						 
						    
						    option1Text.setText(options[currentIndex * 4]);		    
						    option2Text.setText(options[currentIndex * 4 + 1]);		    
						    option3Text.setText(options[currentIndex * 4 + 2]);		   
						    option4Text.setText(options[currentIndex * 4 + 3]);
						    
						    correctSound2.start();
						
					} else {
						// All questions are answered correctly, start the quiz again
						Intent intent = new Intent(Subtraction.this, Subtraction.class);
						
						startActivity(intent);
						finish();
					}
				} else {
					wrongSound2.start();
				}
			}
		});
		
		// Same flow, reading option3Text and using correctSound3 and wrongSound3.
		option3Text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String selectedAnswer = option3Text.getText().toString();
				if (selectedAnswer.equalsIgnoreCase(answers[currentIndex])) {
					// If it's correct, switch to the next question
					currentIndex++;
					if (currentIndex < questions.length) {
						questionText.setText(questions[currentIndex]);
						
						 
						    getWindow().setBackgroundDrawableResource(backgrounds[currentIndex]);
						 
						    
						    option1Text.setText(options[currentIndex * 4]);		    
						    option2Text.setText(options[currentIndex * 4 + 1]);		    
						    option3Text.setText(options[currentIndex * 4 + 2]);		   
						    option4Text.setText(options[currentIndex * 4 + 3]);
						    
						    correctSound3.start();
						
					} else {
						// All questions are answered correctly, start the quiz again
						Intent intent = new Intent(Subtraction.this, Subtraction.class);
						
						startActivity(intent);
						finish();
					}
				} else {
					wrongSound3.start();
				}
			}
		});
		
		// Same flow, reading option4Text and using correctSound4.
		option4Text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String selectedAnswer = option4Text.getText().toString();
				if (selectedAnswer.equalsIgnoreCase(answers[currentIndex])) {
					// If it's correct, switch to the next question
					currentIndex++;
					if (currentIndex < questions.length) {
						questionText.setText(questions[currentIndex]);
						
						 
						    getWindow().setBackgroundDrawableResource(backgrounds[currentIndex]);
						 
						    
						    option1Text.setText(options[currentIndex * 4]);		    
						    option2Text.setText(options[currentIndex * 4 + 1]);		    
						    option3Text.setText(options[currentIndex * 4 + 2]);		   
						    option4Text.setText(options[currentIndex * 4 + 3]);
						    
						    correctSound4.start();
						
					} else {
						// All questions are answered correctly, start the quiz again
						Intent intent = new Intent(Subtraction.this, Subtraction.class);
						
						startActivity(intent);
						finish();
					}
				} else {
					// This handler reuses wrongSound1 rather than a fourth wrong sound.
					wrongSound1.start();
				}
			}
		});

		
	}

}
