/*
 * Runs a multiple-choice division quiz written in Bengali digits. Questions, answers and options
 * are parallel arrays, and question i's four choices sit at options[4*i] to options[4*i+3].
 * onCreate binds the views, loads the sound players and shows question 0. Each of the four option
 * views then compares its own text with answers[questionIndex]: a match advances the shared
 * questionIndex and refills all five views, or relaunches the activity after the last question,
 * while a mismatch only plays a sound. onDestroy releases the players that onCreate created.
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

public class Division extends Activity {

/**
 * Each option view plays its own correct-answer clip: option 1 uses correctSound1 through option 4
 * using correctSound4.
 */
MediaPlayer correctSound1,correctSound2,correctSound3,correctSound4;
/**
 * Wrong taps on options 1 and 4 both use wrongSound1, option 2 uses wrongSound2 and option 3 uses
 * wrongSound3.
 */
MediaPlayer wrongSound1,wrongSound2,wrongSound3;
MediaPlayer titleSound;
ImageView playButton;

/**
 * Holds 25 entries. Its length is the quiz length and is the bound every listener checks
 * questionIndex against.
 */
String questions[]={"১ ÷ ১ = ?",
"৬ ÷ ২ = ?",
"৯ ÷ ৩ = ?",
"৪ ÷ ২ = ?",
"১০ ÷ ৫ = ?",
"১৪ ÷ ৭ = ?",
"১৮ ÷ ৩ = ?",
"১৫ ÷ ৫ = ?",
"১২ ÷ ৩ = ?",
"১০ ÷ ২ = ?",
"২০ ÷ ৫ = ?",
"১২ ÷ ২ = ?",
"৮ ÷ ৪ = ?",
"১৬ ÷ ২ = ?",
"১৫ ÷ ৩ = ?",
"১৮ ÷ ৯ = ?",
"২৪ ÷ ৪ = ?",
"১৮ ÷ ৬ = ?",
"৮ ÷ ২ = ?",
"২৪ ÷ ৮ = ?",
"২২ ÷ ১১ = ?",
"২০ ÷ ১০ = ?",
"২০ ÷ ৪ = ?",
"১২ ÷ ১ = ?",
"৮ ÷ ৮ = ?",
};
/**
 * answers[i] must match one of question i's four option strings exactly, because the listeners
 * compare the tapped text with it. For example, index 1 expects "৩", which is options[6].
 */
String answers[]={"১","৩","৩","২","২","২","৬","৩","৪","৫","৪","৬","২","৮","৫","২","৬","৩",
"৪","৩","২","২","৫","১২","১",};
/**
 * Stores four choices per question, in question order, so its length must be four times
 * questions.length (100). A short row would shift the choices of every later question.
 */
String options[]={"৩","১","০","২",
"৪","৫","৩","২",
"২","৮","৬","৩",
"৩","৪","২","১",
"৬","২","৪","৩",
"৩","৬","৮","২",
"৬","৫","৭","৪",
"৩","২","১","৪",
"৮","২","৪","৩",
"৫","৪","৩","৬",
"৬","৫","৪","৩",
"৮","৭","৫","৬",
"৩","২","১","৪",
"৮","৬","৭","৫",
"৫","৭","৮","৬",
"৩","৪","১","২",
"৬","৯","১০","৩",
"৫","৩","৮","৪",
"৩","৫","৪","২",
"৩","৬","২","৪",
"২","৬","৪","৩",
"৫","৩","১","২",
"৭","৫","৮","৪",
"১২","১০","৯","১১",
"০","২","১","৮",
};
/**
 * Index of the question on screen. Only a correct tap changes it, always by adding one.
 */
int questionIndex=0;
TextView questionView,option1View,option2View,option3View,option4View;
@Override
protected void onDestroy(){
super.onDestroy();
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
protected void onCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
// The layout must be set before the findViewById calls below, or they find nothing.
setContentView(R.layout.activity_division);

questionView=findViewById(R.id.textque);
option1View=findViewById(R.id.textView13);
option2View=findViewById(R.id.textView14);
option3View=findViewById(R.id.textView15);
option4View=findViewById(R.id.textView12);

// MediaPlayer.create returns an already prepared player, so the listeners can call start()
// directly.
correctSound1=MediaPlayer.create(this,R.raw.r1);
correctSound2=MediaPlayer.create(this,R.raw.r2);
correctSound3=MediaPlayer.create(this,R.raw.r3);
correctSound4=MediaPlayer.create(this,R.raw.r4);

wrongSound1=MediaPlayer.create(this,R.raw.w1);
wrongSound2=MediaPlayer.create(this,R.raw.w2);
wrongSound3=MediaPlayer.create(this,R.raw.w3);

titleSound=MediaPlayer.create(this,R.raw.ntitle6);

playButton=findViewById(R.id.btnplay);
playButton.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View v){
titleSound.start();
}
});

// Shows the first question with options[0] to options[3], the same slots the listeners compute as
// questionIndex*4 when the index is 0.
questionView.setText(questions[questionIndex]);
option1View.setText(options[0]);
option2View.setText(options[1]);
option3View.setText(options[2]);
option4View.setText(options[3]);

option1View.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View v){

// The chosen answer is whatever text this view currently shows, so correctness depends only on
// what the options array put in this slot.
String selectedAnswer=option1View.getText().toString();
if(selectedAnswer.equalsIgnoreCase(answers[questionIndex])){
questionIndex=questionIndex+1;
// The check comes after the increment so the last correct answer never reads past the arrays. At
// the end a new Division is started, and it begins again at question 0; this one finishes.
if(questionIndex<(questions.length)){

questionView.setText(questions[questionIndex]);
// Question i's choices start at i*4. For questionIndex 1 that is options[4] to options[7], which
// are ৪, ৫, ৩ and ২.
option1View.setText(options[(questionIndex*4)]);
option2View.setText(options[(questionIndex*4)+1]);
option3View.setText(options[(questionIndex*4)+2]);
option4View.setText(options[(questionIndex*4)+3]);
correctSound1.start();
}
else{
Intent intent=new Intent(Division.this,Division.class);
startActivity(intent);
finish();
}
}
else{
// A wrong tap leaves the question and its choices unchanged, so the same question can be tried
// again.
wrongSound1.start();
}
}
});
// Follows the same steps as the first option, using this view's text and its own sounds. The four
// listeners must be kept identical if the array layout changes.
option2View.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View v){
String selectedAnswer=option2View.getText().toString();
if(selectedAnswer.equalsIgnoreCase(answers[questionIndex])){
questionIndex=questionIndex+1;
if(questionIndex<(questions.length)){

questionView.setText(questions[questionIndex]);
option1View.setText(options[(questionIndex*4)]);
option2View.setText(options[(questionIndex*4)+1]);
option3View.setText(options[(questionIndex*4)+2]);
option4View.setText(options[(questionIndex*4)+3]);
correctSound2.start();
}
else{
Intent intent=new Intent(Division.this,Division.class);
startActivity(intent);
finish();
}
}
else{
wrongSound2.start();
}
}
});

option3View.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View v){
String selectedAnswer=option3View.getText().toString();
if(selectedAnswer.equalsIgnoreCase(answers[questionIndex])){
questionIndex=questionIndex+1;
if(questionIndex<questions.length){

questionView.setText(questions[questionIndex]);
option1View.setText(options[(questionIndex*4)]);
option2View.setText(options[(questionIndex*4)+1]);
option3View.setText(options[(questionIndex*4)+2]);
option4View.setText(options[(questionIndex*4)+3]);
correctSound3.start();
}
else{
Intent intent=new Intent(Division.this,Division.class);
startActivity(intent);
finish();
}
}
else{
wrongSound3.start();
}
}
});

// Same flow for the fourth view. Its wrong-answer branch reuses wrongSound1.
option4View.setOnClickListener(new View.OnClickListener(){
@Override
public void onClick(View v){
String selectedAnswer=option4View.getText().toString();
if(selectedAnswer.equalsIgnoreCase(answers[questionIndex])){
questionIndex=questionIndex+1;
if(questionIndex<questions.length){
questionView.setText(questions[questionIndex]);
option1View.setText(options[(questionIndex*4)]);
option2View.setText(options[(questionIndex*4)+1]);
option3View.setText(options[(questionIndex*4)+2]);
option4View.setText(options[(questionIndex*4)+3]);
correctSound4.start();
}

else{
Intent intent=new Intent(Division.this,Division.class);
startActivity(intent);
finish();
}
}
else{
wrongSound1.start();
}
}

});
}
}
