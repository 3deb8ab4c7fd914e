/*
 * Shows one Kannada barakhadi lesson: a grid of words, one audio clip for the lesson, and a
 * tracing view. The intent extras give the lesson index, which picks both the clip in audioIds and
 * the words from BarakhadiDbHelper, and the heading text. Tapping the word at position p seeks the
 * clip to p × 2000 ms and plays it. A Timer pauses it 1400 ms later, so each word is heard from
 * its own two-second slot. The color button sets the stroke color of the CustomView through a
 * color picker dialog, and the rotate button clears it. onStop releases the player, and onRestart
 * creates a new one for the same lesson.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.torvivan.bengalikidsapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KannadaBarakhadiActivity extends Activity {
    Bundle args;
    TextView titleText;
    int index;
    GridView gridView;
    CustomView customView;
    ImageView rotateButton;
    DisplayMetrics metrics;
    int screenHeight;
    MediaPlayer player;
    List<String> words;
    com.torvivan.adapters.BarakhadiDbHelper lessonLoader;
    ImageView colorButton;
    Timer timer;
    /**
     * The clip for the lesson is chosen by the intent's index, so that index must be 0..33 for
     * these 34 clips.
     */
    private int[] audioIds = {R.raw.kbarakhadi1, R.raw.kbarakhadi2, R.raw.kbarakhadi3, R.raw.kbarakhadi4, R.raw.kbarakhadi5, 
    		R.raw.kbarakhadi6, R.raw.kbarakhadi7, R.raw.kbarakhadi8, R.raw.kbarakhadi9, R.raw.kbarakhadi10,
    		R.raw.kbarakhadi11, R.raw.kbarakhadi12, R.raw.kbarakhadi13, R.raw.kbarakhadi14, R.raw.kbarakhadi15,
    		R.raw.kbarakhadi16, R.raw.kbarakhadi17, R.raw.kbarakhadi18, R.raw.kbarakhadi19, R.raw.kbarakhadi20,
    		R.raw.kbarakhadi21, R.raw.kbarakhadi22, R.raw.kbarakhadi23, R.raw.kbarakhadi24, R.raw.kbarakhadi25,
    		R.raw.kbarakhadi26, R.raw.kbarakhadi27, R.raw.kbarakhadi28, R.raw.kbarakhadi29, R.raw.kbarakhadi30,
    		R.raw.kbarakhadi31, R.raw.kbarakhadi32,R.raw.kbarakhadi33, R.raw.kbarakhadi34};

	@Override
	public void onBackPressed() {
		// The player is released here only when a word has been tapped and a timer exists.
		if(player!=null){
			if(timer!=null){
				timer.cancel();
				player.release();
			}
		}
		Intent intent = new Intent(KannadaBarakhadiActivity.this, SubTaskActivity.class);
		startActivity(intent);
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barakhadi);
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		customView = findViewById(R.id.view1);
		rotateButton = findViewById(R.id.imageView1);
		colorButton = findViewById(R.id.colour1);
		gridView = findViewById(R.id.gridView1);
		titleText = findViewById(R.id.Maintext);
		words = new ArrayList<String>();
		
	    metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		screenHeight = metrics.heightPixels;
		
		args = getIntent().getExtras();
		// The extras must carry "index" and "value"; without extras args is null.
		index = args.getInt("index");
		String heading = args.getString("value");
		
		player = MediaPlayer.create(getApplication(), audioIds[index]);
		
		lessonLoader = new com.torvivan.adapters.BarakhadiDbHelper(KannadaBarakhadiActivity.this);
		// The word at grid position p is heard from p × 2000 ms in the clip, so the order of the
		// words must follow the order of the slots.
		words = lessonLoader.getNamesByCatId(index);
		
		WordAdapter wordAdapter = new WordAdapter(KannadaBarakhadiActivity.this, words, screenHeight);
		

		titleText.setText(heading);
		titleText.setTextSize(20);
		
		gridView.setAdapter(wordAdapter);
		
		colorButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				 // Only the OK button applies a color, writing it straight to customView's
				 // strokePaint. Picking on the wheel and pressing cancel change nothing.
				 ColorPickerDialogBuilder.with(KannadaBarakhadiActivity.this)
                     					.setTitle("Choose color")
                     					.initialColor(Color.RED)
                     					.wheelType(ColorPickerView.WHEEL_TYPE
                     							.FLOWER)
                     					.density(12)
                     					.setOnColorSelectedListener(new OnColorSelectedListener() {
										@Override
										public void onColorSelected(int color) {
										}})
                     					.setPositiveButton("ok", new ColorPickerClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
											customView.strokePaint.setColor(selectedColor);													
										}
										})
                     					.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                     					    @Override
                     					    public void onClick(DialogInterface d, int which) {
                     					    }
									})
										.build().show();
			}
		});
		
		rotateButton.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Spins the button once and wipes the tracing view.
				Animation anim = AnimationUtils.loadAnimation(getApplication(), R.animator.rotate);
				rotateButton.startAnimation(anim);
				customView.clearDrawing();
			}
		});
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				try {
					// The previous clip timer is cancelled and the player paused before seeking,
					// so a pause still pending from an earlier tap can't cut the new word short.
					if (player!=null){
						if(timer!=null){
							timer.cancel();
							player.pause();
						}
					}
					// Each word has a 2000 ms slot and plays for 1400 ms, e.g. position 3 plays
					// from 6000 ms to about 7400 ms.
					player.seekTo(pos*2000);
					player.start();
					timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							// The task runs on the Timer's own thread; cancel() keeps it to this
							// single run.
							cancel();
							player.pause();
						}
					}, 1400);
				} catch (Exception e) {
					// Player errors, such as a call in the wrong state, are printed and the tap is
					// ignored.
					e.printStackTrace();
				}
			}				
		});
	}

  @Override
  public void onStop() {
	if(player!=null){
		if(timer!=null){
			// The timer is cancelled first so that a pending task can't pause the player after it
			// has been released.
			timer.cancel();
		}
		player.release();
	}
	super.onStop();
  }

  @Override
  protected void onRestart() {
	super.onRestart();
	// onStop released the player, so a fresh one, with no clip timer yet, is made for the return.
	player = MediaPlayer.create(getApplication(), audioIds[index]);
	timer = null;
  }
	
	
	class WordAdapter extends BaseAdapter{
		private List<String> words;
		LayoutInflater inflater;
		int screenHeight;
		
		public WordAdapter(Context context, List<String> words, int screenHeight) {
			this.words = words;
			this.screenHeight = screenHeight;
			inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return words.size();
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
			if (convertView == null) {
				// A new row is inflated only when no recycled row is offered.
				convertView = inflater.inflate(R.layout.singlie_textview, null);
			}
			TextView textView = convertView.findViewById(R.id.text1);
			
			textView.setText(words.get(position));
			// The Kannada font is loaded from assets for every row shown.
			textView.setTypeface(Typeface.createFromAsset(getAssets(),"kannadafont.ttf"));
			
			// Text size and row height follow the screen height in pixels. From 1000 to 1299 the
			// size is height/60, from 700 to 999 it is height/50, and from 400 to 699 it is
			// height/30, e.g. 1200 gives 20, 800 gives 16 and 600 gives 20. Rows are height/11
			// tall. Outside these ranges the layout's own size and parameters stay.
			if (screenHeight >= 1000 && screenHeight < 1300) {
				textView.setTextSize(screenHeight / 60);
				textView.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						screenHeight / 11));
			} else if (screenHeight >= 700  && screenHeight < 1000) {
				textView.setTextSize(screenHeight / 50);
				textView.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						screenHeight / 11));	
			} else if (screenHeight >= 400 && screenHeight < 700) {
				textView.setTextSize(screenHeight / 30);
				textView.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						screenHeight / 11));	
			} 
			return convertView;
		}
	}
}
