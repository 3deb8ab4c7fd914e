/*
 * Runs a four-choice listening quiz: the child hears a sound and taps the matching letter, number
 * or animal picture. onCreate reads the mode from the "Gameoption" preferences and fills two
 * parallel tables: questions holds the four option labels or drawable names per row, and audioIds
 * holds their sounds. nextQuestion moves to the next row, copies its four options and picks a
 * random answer. Pressing the question button plays that answer's sound and only then turns on
 * grid taps. A right tap plays a success sound and moves on with taps turned off again; a wrong
 * tap plays a failure sound and reshuffles the same options. The player field holds at most one
 * live MediaPlayer, released before each new one.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Game_Activity extends Activity  implements View.OnClickListener, AdapterView.OnItemClickListener{
	GridView gridView;
	Button  questionButton;
	TextView titleText;
	List<String> options;
	SharedPreferences prefs;
	/**
	 * mode comes from the preference key "id": 1 is letters, 2 is numbers and 3 is animal
	 * pictures. It chooses both the tables in onCreate and the kind of adapter.
	 */
	int mode;
	MediaPlayer player;
	int screenHeight;
	String answer;
	private ArrayAdapter<String> adapter;
	int questionIndex = 0, answerIndex;
	/**
	 * questions and audioIds are parallel, so audioIds[q][i] is the sound for questions[q][i];
	 * every row holds four entries.
	 */
	private String[][] questions;
	private int[][] audioIds;
	
	public void nextQuestion(){
		options = new ArrayList<String>();
		Random random = new Random();
		// mode must be 1, 2 or 3 so that questions is set. The index advances cyclically, and
		// onCreate calls this with questionIndex at 0, so with eight rows the first question shown
		// is row 1 and row 0 comes after row 7.
		if(questionIndex<questions.length-1){
			questionIndex++;
		}else{
			questionIndex = 0;
		}
		for(int i=0; i<4; i++){
			options.add(questions[questionIndex][i]);
		}
		// answerIndex points into the table row, not the options list, so it still matches
		// audioIds after the options are shuffled. The loop redraws it while it equals a separate
		// random draw, and it always ends in 0..3.
		answerIndex = random.nextInt(4);
		while(answerIndex==random.nextInt(4)){
			answerIndex = random.nextInt(4);
		}
		answer = options.get(answerIndex);
	    
		updateAdapter();
	}
	
	public void updateAdapter(){
		// In the text modes each cell is a third of the screen tall. Text size is the screen
		// height divided by 14 above 1000 px and by 10 otherwise, e.g. 1920 gives 137 and 800
		// gives 80. Positions 0 to 3 have fixed colors, so a label can change color after a
		// shuffle.
		if (mode == 1 || mode == 2) {
			adapter = new ArrayAdapter<String>(this,
					R.layout.center_text1, options){
				@Override     
				public View getView(int position, View convertView, ViewGroup parent) {
					View view = super.getView(position, convertView, parent);
					TextView text = view.findViewById(R.id.text);
					if(screenHeight>1000){
						text.setTextSize(screenHeight /14);
					}else{
						text.setTextSize(screenHeight /10);
					}
					text.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.FILL_PARENT, screenHeight/3));
					text.setGravity(Gravity.CENTER);
					if (position == 0) {
						text.setTextColor(Color.RED);
					} else if (position == 1) {
						text.setTextColor(Color.BLUE);
					} else if (position == 2) {
						text.setTextColor(Color.MAGENTA);
					} else if (position == 3) {
						text.setTextColor(Color.GREEN);
					}
					return view;
				}
			};
			gridView.setBackgroundColor(Color.parseColor("#8D5924")); // Background color
			gridView.setVerticalScrollBarEnabled(false);
			gridView.setAdapter(adapter);

		} else if (mode == 3) {
			ImageAdapter imageAdapter = new ImageAdapter(this, options,
					screenHeight);
			gridView.setAdapter(imageAdapter);
			gridView.setVerticalScrollBarEnabled(false);
			gridView.setBackgroundColor(Color.GRAY);//Background color
		}
	}
	
	@Override
	public void onBackPressed() {
		if(player!=null){
			player.release();
		}
		// SubTaskActivity is started first, and super.onBackPressed then finishes this activity.
		Intent intent = new Intent(getApplication(), SubTaskActivity.class);
		startActivity(intent);
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		if(v==questionButton){
			if(player != null){
				player.release();
			}
			// Plays the sound for the answer and then turns on grid taps; until this button is
			// pressed, tapping the grid does nothing.
			player = MediaPlayer.create(getApplication(), audioIds[questionIndex][answerIndex]);
			player.start();
			gridView.setOnItemClickListener(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_);
		titleText = findViewById(R.id.TitleText);
		gridView = findViewById(R.id.gridView1);
		questionButton = findViewById(R.id.Gridquestion);
	
		prefs = getApplicationContext().getSharedPreferences("Gameoption", Context.MODE_PRIVATE);
		mode = prefs.getInt("id", 0);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		
		if(mode==1){//LETTERS
			titleText.setText("বর্ণমালা খুঁজুন");
		questions = new String[][]{
					{"B", "G", "Z", "K"}, {"M", "X", "J", "Y"}, {"H", "N", "P", "I"}, {"V", "S", "F", "D"},
					{"অ", "ক", "ঙ", "ই"}, {"ছ", "ঞ", "ঠ", "ঢ"}, {"ঔ", "ণ", "ত", "প"}, {"ফ", "\u09f1", "স", "হ"}};
		audioIds = new int[][]{
					{R.raw.l2, R.raw.l7, R.raw.l26, R.raw.l11}, {R.raw.l13, R.raw.l24, R.raw.l10, R.raw.l25},
					{R.raw.l8, R.raw.l14, R.raw.l16, R.raw.l9}, {R.raw.l22, R.raw.l19, R.raw.l6, R.raw.l4},
					{R.raw.a1, R.raw.a2, R.raw.a3, R.raw.a4}, {R.raw.a5, R.raw.a6, R.raw.a7, R.raw.a8},
					{R.raw.a9, R.raw.a10, R.raw.a11, R.raw.a12}, {R.raw.a13, R.raw.a14, R.raw.a15, R.raw.a16}};
		}else if(mode==2){//NUMBERS
			titleText.setText("সংখ্যা খুঁজুন");
			questions = new String[][]{
					{"২", "৫", "১", "৪"}, {"৩", "৯", "১৯", "১০"}, {"১১", "১৮", "৬", "১৩"}, {"১৩", "১", "৯", "৭"},
					{"২০", "১৪", "৪", "৮"}, {"১৭", "১", "৩", "১২"}, {"১৯", "১১", "১৬", "৯"}, {"৩", "১৫", "৭", "১৬"}};
			audioIds = new int[][]{
					{R.raw.n2, R.raw.n5, R.raw.n1, R.raw.n4}, {R.raw.n3, R.raw.n9, R.raw.n19, R.raw.n10},
					{R.raw.n11, R.raw.n18, R.raw.n6, R.raw.n13}, {R.raw.n13, R.raw.n1, R.raw.n9, R.raw.n7},
					{R.raw.n20, R.raw.n14, R.raw.n4, R.raw.n8}, {R.raw.n17, R.raw.n1, R.raw.n3, R.raw.n12},
					{R.raw.n19, R.raw.n11, R.raw.n16, R.raw.n9}, {R.raw.n3, R.raw.n15, R.raw.n7, R.raw.n16}};
			
		}else if(mode==3){//ANIMAL
			titleText.setText("প্রাণী খুঁজুন");
			questions = new String[][]{
					{"animal29","animal30","animal28","animal27"}, {"animal3","animal5","animal6","animal21"},
					{"animal1","animal2","animal9","animal7"}, {"animal11","animal19","animal24","animal20"},
					{"animal17","animal16","animal13","animal12"}, {"animal14","animal15","animal18","animal21"},					
					{"animal22","animal26","animal23","animal27"}, {"animal4","animal3","animal25","animal10"}};
			audioIds = new int[][]{
					{R.raw.eanimalsound45, R.raw.eanimalsound46, R.raw.eanimalsound44, R.raw.eanimalsound43},
					{R.raw.eanimalsound3,R.raw.eanimalsound5,R.raw.eanimalsound6,R.raw.eanimalsound37},
					{R.raw.eanimalsound1,R.raw.eanimalsound2,R.raw.eanimalsound9,R.raw.eanimalsound7},
					{R.raw.eanimalsound11, R.raw.eanimalsound35, R.raw.eanimalsound40, R.raw.eanimalsound36},
					{R.raw.eanimalsound33, R.raw.eanimalsound32, R.raw.eanimalsound13, R.raw.eanimalsound12},
					{R.raw.eanimalsound14,R.raw.eanimalsound15,R.raw.eanimalsound34,R.raw.eanimalsound37},
					{R.raw.eanimalsound38,R.raw.eanimalsound42,R.raw.eanimalsound39,R.raw.eanimalsound43},
					{R.raw.eanimalsound4,R.raw.eanimalsound3,R.raw.eanimalsound41,R.raw.eanimalsound10}};
		}
		
		questionButton.setOnClickListener(this);
		nextQuestion();	
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
		// The tap is checked by string, so the check still holds after the options have been
		// shuffled.
		if(options.get(position).equals(answer)){
			if(player!=null){
				player.release();
			}
			player = MediaPlayer.create(getApplication(), R.raw.right);
			player.start();
			// nextQuestion rebuilds the options and the adapter. Removing the listener makes the
			// child press the question button to hear the next prompt before tapping again.
			nextQuestion();
			gridView.setOnItemClickListener(null);
		}else{
			if(player!=null){
				player.release();
			}
			player = MediaPlayer.create(getApplication(), R.raw.wrong);
			player.start();
			// A wrong tap keeps the same question: the options move around while answer and
			// answerIndex stay as they were.
			Collections.shuffle(options);
			updateAdapter();
		}
	}
	
	@Override
	public void onStop() {
		if(player!=null){
			player.release();
		}
		super.onStop();
	}
	
	/**
	 * Each cell is an ImageView a third of the screen tall. getItem and getItemId return fixed
	 * values, so the grid works by position only.
	 */
	public class ImageAdapter extends BaseAdapter {
		Context context;
		int size;
		List<String> items;
		LayoutInflater inflater;

		public ImageAdapter(Context context, List<String> optionName, int screenHeight) {
			this.context = context;
			this.items = optionName;
			inflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			size = screenHeight;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image;
			// A recycled cell is reused as it is, keeping its size and scale type.
			if (convertView == null) {
				image = new ImageView(context);
				image.setLayoutParams(new GridView.LayoutParams(
						GridView.LayoutParams.FILL_PARENT, size / 3));
				image.setScaleType(ImageView.ScaleType.FIT_XY);
			} else {
				image = (ImageView) convertView;
			}
			// look up the drawable by its name
			int resourceId = getApplication().getResources().getIdentifier(
					"drawable/" + options.get(position), null, getPackageName());
			// getIdentifier looks up "drawable/" plus the option name in the app package and
			// returns 0 when no such drawable exists. It reads the activity's options, which is
			// the same list that was passed in as items.
			image.setImageResource(resourceId);
			return image;
		}
	}
}
