/*
 * Runs a twenty-question addition quiz. The question text, the window background and four option
 * labels all come from parallel arrays indexed by currentIndex, and answerTexts holds four entries
 * per question. onCreate binds the views, creates one MediaPlayer per sound and fills the screen
 * for question 0. Each option label's click handler compares its own text with
 * answers[currentIndex]: a match advances the index and refills every view, and a miss plays a
 * wrong-answer sound. After the last question the activity relaunches itself and starts over, and
 * its players are stopped on back press and released in onDestroy.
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

public class Addition extends Activity {

	/**
	 * Each option label is both the display and the button, and its click handler reads back its
	 * own text, so what a label shows is exactly what gets checked.
	 */
	TextView questionText,option1Text,option2Text,option3Text,option4Text;
	ImageView playButton;
	/**
	 * All eight are created in onCreate, and onBackPressed and onDestroy call them
	 * unconditionally, so both rely on onCreate having set every one.
	 */
	MediaPlayer correctSound1,correctSound2,correctSound3,correctSound4,wrongSound1,wrongSound2,wrongSound3,titleSound;
	int[] correctSoundIds={R.raw.r1,R.raw.r2,R.raw.r3,R.raw.r4};
	int[] wrongSoundIds={R.raw.w1,R.raw.w2,R.raw.w3};
	
	/**
	 * Entry i pairs with answers[i], backgroundIds[i] and answerTexts[4*i] through
	 * answerTexts[4*i+3], so the four arrays must keep that alignment; questions.length is what
	 * ends the quiz.
	 */
	String[] questions={"২  +  ৫  =  ?",
						"১  +  ৩  =  ?",
						"৪  +  ২  =  ?",
						"৩  +  ৮  =  ?",
						"৩  +  ৩  =  ?",
						"৬  +  ৩  =  ?",
						"৬  +  ৪  =  ?",
						"৫  +  ৪  =  ?",
						"৭  +  ১  =  ?",
						"২  +  ১  =  ?",
						"৫  +  ৮  =  ?",
						"৩  +  ৯  =  ?",
						"৪  +  ১  =  ?",
						"৪  +  ৪  =  ?",
						"৮  +  ৩  =  ?",
						"৭  +  ৪  =  ?",
						"১০  +  ২  =  ?",
						"৬  +  ১   =  ?",
						"৯  +  ৬  =  ?",
						"৫  +  ৫  = ?"};
	/**
	 * Compared with equalsIgnoreCase against the tapped label, so each answer must appear
	 * character for character among its question's four entries in answerTexts, or that question
	 * cannot be passed.
	 */
	String[] answers={"৭",
						"৪",
						"৬",
						"১১",
						"৬",
						"৯",
						"১০",
						"৯",
						"৮",
						"৩",
						"১৩",
						"১২",
						"৫",
						"৮",
						"১১",
						"১১",
						"১২",
						"৭",
						"১৫",
						"১০"
						};
	int[] backgroundIds={R.drawable.add1,R.drawable.add2,R.drawable.add3,R.drawable.add4,R.drawable.add5,R.drawable.add6,R.drawable.add7,R.drawable.add8,R.drawable.add9,R.drawable.add10,R.drawable.add11,R.drawable.add12,R.drawable.add13,R.drawable.add14,R.drawable.add15,R.drawable.add16,R.drawable.add17,R.drawable.add18,R.drawable.add19,R.drawable.add20};
	// four answer options per question
	String[] answerTexts={"৬", "৪", "৭", "৯", "৪", "২", "৬", "৫", "৫", "৬", "৮", "৪", "১০", "৯", "১২", "১১", "৭", "৫", "৬", "৮", "১০", "৯", "১২", "৫", "১৩", "১২", "৯", "১০", "৮", "৯", "৬", "৭", "৮", "৪", "৬", "৯", "৫", "৪", "৩", "২", "১০", "৮", "১৩", "১১", "১৪", "১৬", "১১", "১২", "১০", "৩", "৫", "৭", "৮", "১০", "৯", "৬", "৮", "১১", "১৫", "১০", "৯", "৮", "১৪", "১১", "১০", "১২", "১৬", "১৫", "৫", "৩", "৭", "৯", "১২", "১৫", "১৯", "১৭", "৮", "১০", "১৪", "১৫"};
	/**
	 * Index of the question on screen; only a correct answer moves it, and it reaches
	 * questions.length only at the moment the quiz restarts.
	 */
	int currentIndex=0;
	
	
	
	@Override
	public void onBackPressed() {
	  // super runs first and finishes the activity, then every player is stopped so no sound
	  // continues after leaving.
	  super.onBackPressed();
	  correctSound1.stop();
	  correctSound2.stop();
	  correctSound3.stop();
	  correctSound4.stop();
	  wrongSound1.stop();
	  wrongSound2.stop();
	  wrongSound3.stop();
	  titleSound.stop();

	}
	@Override
	protected void onDestroy() {
	  super.onDestroy();
	  // Frees every player; none is started again, because the activity is being destroyed.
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
		setContentView(R.layout.activity_addition);
		
		//get textviews
		questionText=findViewById(R.id.textque);
		option1Text=findViewById(R.id.textView13);
		option2Text=findViewById(R.id.textView14);
		option3Text=findViewById(R.id.textView15);
		option4Text=findViewById(R.id.textView12);
		
		//get sounds
		correctSound1=MediaPlayer.create(this, R.raw.r1);
		correctSound2=MediaPlayer.create(this, R.raw.r2);
		correctSound3=MediaPlayer.create(this, R.raw.r3);
		correctSound4=MediaPlayer.create(this, R.raw.r4);
		wrongSound1=MediaPlayer.create(this, R.raw.w1);
		wrongSound2=MediaPlayer.create(this, R.raw.w2);
		wrongSound3=MediaPlayer.create(this, R.raw.w3);
		
		//get titleSound
		titleSound=MediaPlayer.create(this, R.raw.ntitle3);
		
		playButton=findViewById(R.id.btnplay);
		playButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The title prompt plays only when this button is tapped; no other shown code
				// starts it.
				titleSound.start();	
			}
		});
		
		
		//get question from array
		questionText.setText(questions[currentIndex]);
		
		//get backgroundImage from array
		getWindow().setBackgroundDrawableResource(backgroundIds[currentIndex]);
		
		// Question 0 takes the first four entries, which is what currentIndex*4 gives in the
		// handlers when the index is 0.
		option1Text.setText((answerTexts[0]));
		option2Text.setText((answerTexts[1]));
		option3Text.setText((answerTexts[2]));
		option4Text.setText((answerTexts[3]));
		
		// check that button1 text is correct answer or not
		option1Text.setOnClickListener(new View.OnClickListener() {
			
			@Override
	        public void onClick(View v) {
		      try{
		        String selectedAnswer=option1Text.getText().toString();
		        // The label's current text is the chosen answer. Example: on question 1 the labels
		        // show answerTexts[4] to [7], and a match with answers[1] moves to question 2,
		        // whose labels become answerTexts[8] to [11].
		        if(selectedAnswer.equalsIgnoreCase(answers[currentIndex])){
		        	currentIndex++;
		        	// After a correct answer on question 19 the index is 20, equal to
		        	// questions.length, so the else branch restarts the quiz instead of reading
		        	// past the arrays.
		        	if(currentIndex<questions.length){
		        	questionText.setText(questions[currentIndex]);
		        	getWindow().setBackgroundDrawableResource(backgroundIds[currentIndex]);
		        	option1Text.setText(answerTexts[currentIndex*4]);
		        	option2Text.setText(answerTexts[currentIndex*4+1]);
		        	option3Text.setText(answerTexts[currentIndex*4+2]);
		        	option4Text.setText(answerTexts[currentIndex*4+3]);
		        	// The correct sound plays only when another question follows; the final
		        	// correct tap goes straight to the restart with no sound.
		        	correctSound1.start();
		        	
		        	}
		        	else{
		        		// After the last question a new Addition screen is started, and it begins
		        		// again from question 0; this one finishes.
		        		Intent addition=new Intent(Addition.this,Addition.class);
		        		startActivity(addition);
		        		finish();
		        	}
		        	}else{
		        	wrongSound1.start();
		        }
		      }catch(Exception e){
		        
		      }
		      
		    }
		});      
		
		
		// check that button2 text is correct answer or not
				option2Text.setOnClickListener(new View.OnClickListener() {
					
					@Override
			        public void onClick(View v) {
				      try{
				        String selectedAnswer=option2Text.getText().toString();
				        // Same flow as option 1; only the sounds differ, with correctSound2 on a
				        // match and wrongSound2 on a miss.
				        if(selectedAnswer.equalsIgnoreCase(answers[currentIndex])){
				        	currentIndex++;
				        	if(currentIndex<questions.length){
				        	questionText.setText(questions[currentIndex]);
				        	getWindow().setBackgroundDrawableResource(backgroundIds[currentIndex]);
				        	option1Text.setText(answerTexts[currentIndex*4]);
				        	option2Text.setText(answerTexts[currentIndex*4+1]);
				        	option3Text.setText(answerTexts[currentIndex*4+2]);
				        	option4Text.setText(answerTexts[currentIndex*4+3]);
				        	correctSound2.start();
				        	}
				        	else{
				        		// The relaunch gives a new instance whose currentIndex starts at
				        		// 0, and finish removes this one so back does not return to the
				        		// completed quiz.
				        		Intent addition=new Intent(Addition.this,Addition.class);
				        		startActivity(addition);
				        		finish();
				        	}
				        }
				        else{
				        	wrongSound2.start();
				        }
				      }catch(Exception e){
				        
				      }
				      
				    }
				});      
				
				
				// check that button3 text is correct answer or not
				option3Text.setOnClickListener(new View.OnClickListener() {
					
					@Override
			        public void onClick(View v) {
				      try{
				        String selectedAnswer=option3Text.getText().toString();
				        // Same flow as option 1, using correctSound3 on a match and wrongSound3 on
				        // a miss.
				        if(selectedAnswer.equalsIgnoreCase(answers[currentIndex])){
				        	currentIndex++;
				        	if(currentIndex<questions.length){
				        	questionText.setText(questions[currentIndex]);
				        	getWindow().setBackgroundDrawableResource(backgroundIds[currentIndex]);
				        	option1Text.setText(answerTexts[currentIndex*4]);
				        	option2Text.setText(answerTexts[currentIndex*4+1]);
				        	option3Text.setText(answerTexts[currentIndex*4+2]);
				        	option4Text.setText(answerTexts[currentIndex*4+3]);
				        	correctSound3.start();
				        	}
				        	else{
				        		Intent addition=new Intent(Addition.this,Addition.class);
				        		startActivity(addition);
				        		finish();
				        	}
				        }
				        else{
				        	wrongSound3.start();
				        }
				      }catch(Exception e){
				        
				      }
				      
				    }
				});      
				
				
				// check that button4 text is correct answer or not
				option4Text.setOnClickListener(new View.OnClickListener() {
					
					@Override
			        public void onClick(View v) {
				      try{
				        String selectedAnswer=option4Text.getText().toString();
				        // Same flow as option 1, with correctSound4 on a match; a miss reuses
				        // wrongSound1, the same sound as option 1.
				        if(selectedAnswer.equalsIgnoreCase(answers[currentIndex])){
				        	currentIndex++;
				        	if(currentIndex<questions.length){
				        	questionText.setText(questions[currentIndex]);
				        	getWindow().setBackgroundDrawableResource(backgroundIds[currentIndex]);
				        	option1Text.setText(answerTexts[currentIndex*4]);
				        	option2Text.setText(answerTexts[currentIndex*4+1]);
				        	option3Text.setText(answerTexts[currentIndex*4+2]);
				        	option4Text.setText(answerTexts[currentIndex*4+3]);
				        	correctSound4.start();
				        	}
				        	else{
				        		Intent addition=new Intent(Addition.this,Addition.class);
				        		startActivity(addition);
				        		finish();
				        	}
				        }
				        else{
				        	wrongSound1.start();
				        }
				      }catch(Exception e){
				        
				      }
				      
				    }
				});      
				
		
	} 

}
