/*
 * Shows one syllable group chosen by the launching intent. Its int extra "index" selects both a
 * sound file from syllableSoundIds and the syllable list returned by
 * BarakhadiDbHelper.getNamesByCatId, and SyllableAdapter puts that list in a grid; the string
 * extra "value" goes in the large text view. Tapping a grid cell shows that syllable and plays its
 * slot of the group's sound file, which a Timer cuts short after 1800 ms. A drawing view sits
 * alongside, cleared by the rotate button and recoloured through a color picker dialog. The player
 * is released in onStop and rebuilt in onRestart, and its timer is cancelled along with it.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.torvivan.adapters.BarakhadiDbHelper;
import com.torvivan.bengalikidsapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BarakhadiActivity extends Activity {
	ImageView colorButton,rotateButton;
	/**
	 * Filled from the helper in onCreate; grid position i reads element i both in the adapter and
	 * in the click handler, and i also selects the slot in the sound file.
	 */
	List<String> syllables;
	private GridView gridView;
	TextView mainText;
	Bundle extras;
	CustomView drawingView;
	BarakhadiDbHelper syllableProvider;
	MediaPlayer player;
	/**
	 * Null until the first grid tap; each tap cancels the previous timer and replaces it with a
	 * new one.
	 */
	Timer playbackTimer;
	/**
	 * Must lie within 0..33, because it indexes syllableSoundIds directly.
	 */
	int index;
	DisplayMetrics displayMetrics;
    int screenHeight;
    /**
     * One sound file per index value, which a grid tap addresses by position in 2-second steps.
     */
    private int[] syllableSoundIds={
    		R.raw.kbarakhadi1,R.raw.kbarakhadi2,R.raw.kbarakhadi3,R.raw.kbarakhadi4,
    		R.raw.kbarakhadi5,R.raw.kbarakhadi6,R.raw.kbarakhadi7,R.raw.kbarakhadi8,
    		R.raw.kbarakhadi9,R.raw.kbarakhadi10,R.raw.kbarakhadi11,R.raw.kbarakhadi12,
    		R.raw.kbarakhadi13,R.raw.kbarakhadi14,R.raw.kbarakhadi15,R.raw.kbarakhadi16,
    		R.raw.kbarakhadi17,R.raw.kbarakhadi18,R.raw.kbarakhadi19,R.raw.kbarakhadi20,
    		R.raw.kbarakhadi21,R.raw.kbarakhadi22,R.raw.kbarakhadi23,R.raw.kbarakhadi24,
    		R.raw.kbarakhadi25,R.raw.kbarakhadi26,R.raw.kbarakhadi27,R.raw.kbarakhadi28,
    		R.raw.kbarakhadi29,R.raw.kbarakhadi30,R.raw.kbarakhadi31,R.raw.kbarakhadi32,
    		R.raw.kbarakhadi33,R.raw.kbarakhadi34

    };
    @Override
	public void onBackPressed() {

		// Releases once a syllable has been played; onStop releases in any case. The syllable
		// list screen is then opened before this one finishes.
		if(player != null && playbackTimer != null)
      {
       playbackTimer.cancel(); 
      player.release();
      }
		Intent syllableListIntent=new Intent(BarakhadiActivity.this,SubTaskActivity.class);
		startActivity(syllableListIntent);
		super.onBackPressed();
	}
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barakhadi);
 
		drawingView = findViewById(R.id.view1);
	    rotateButton=findViewById(R.id.imageView1);
	    colorButton=findViewById(R.id.colour1);
        gridView =findViewById(R.id.gridView1);
        mainText=findViewById(R.id.Maintext);
        
        syllables=new ArrayList<String>();
        
        displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight=displayMetrics.heightPixels;
        
        extras=getIntent().getExtras();
        // getExtras is used directly, so the launching intent must carry extras; getInt yields 0
        // if the "index" key is absent.
        index=extras.getInt("index");
        String syllable=extras.getString("value");
        
        
        // The same player serves every tap by seeking within this one file, rather than one player
        // per syllable.
        player=MediaPlayer.create(getApplication(), syllableSoundIds[index]);
        syllableProvider=new BarakhadiDbHelper(BarakhadiActivity.this);
        syllables=syllableProvider.getNamesByCatId(index);
        
        SyllableAdapter adapter = new SyllableAdapter(BarakhadiActivity.this,syllables,screenHeight);
        mainText.setText(syllable);
        gridView.setAdapter(adapter);
        
        

        
        rotateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Animation animation=AnimationUtils.loadAnimation( getApplication(),R.animator.rotate);
				rotateButton.startAnimation(animation);
				drawingView.clearDrawing();
				
			}
		});
		
		colorButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the positive button changes anything: it writes the picked color into the
				// drawing view's strokePaint, while the live selection callback and cancel do
				// nothing.
				ColorPickerDialogBuilder.with(BarakhadiActivity.this)
				.setTitle("Choose color")
				.initialColor(Color.RED)
				.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
				.density(12)
				.setOnColorSelectedListener(new OnColorSelectedListener() {
					@Override
					public void onColorSelected(int selectedColor) {
					}
				})
				.setPositiveButton("ok", new ColorPickerClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
						drawingView.strokePaint.setColor(selectedColor);
						
					}
				})
				.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.build()
				.show();
				
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				mainText.setText(syllables.get(position));
				try
				{
				// Cancelling the old timer before seeking keeps its pending pause from cutting
				// into the new slot.
				if(player != null && playbackTimer != null)
                {
				 playbackTimer.cancel(); 
				player.pause();
                }
				// each syllable occupies a 2 second slot in the sound file
				player.seekTo(position*2000);
				player.start();
				// Example: tapping position 3 seeks to 6000 ms, and the task pauses about 1800 ms
				// later, near 7800 ms, before position 4's slot would start at 8000 ms.
				playbackTimer = new Timer();
                playbackTimer.schedule(new TimerTask(){
					@Override
					public void run() {
						// The task runs on the timer's own thread, not the UI thread, and cancels
						// itself before pausing.
						this.cancel();
						player.pause();
					}}, 1800);
				
				
				}
				catch(Exception ex){ 
					
				}
			}
		});
        
		
        
        
	}
	@Override
	public void onStop()
	{
	// The timer exists only after a syllable has been played, because it is first created on a
	// tap; the player is released either way.
	if(player != null)
     {
      if(playbackTimer != null) playbackTimer.cancel(); 
     player.release();
     }
		
	super.onStop();
	}
	@Override
	protected void onRestart()
	{
	super.onRestart();
	// onStop released the player, so a fresh one, with no slot timer yet, is made for the return.
	player=MediaPlayer.create(getApplication(), syllableSoundIds[index]);
	playbackTimer=null;
	}
	
	  /**
	   * Grid rows come from items by position. getItem and getItemId return placeholders, which
	   * the click handler above never consults because it reads syllables directly.
	   */
	  class SyllableAdapter extends BaseAdapter {
	    	
	    	private List<String> items;
	    	int screenHeight;
	    	LayoutInflater inflater;
	    	public SyllableAdapter(Context context,List<String> syllables,int screenHeight) {
				
	    		this.items=syllables;
	    		this.screenHeight=screenHeight;
	    		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
                View rowView=convertView;
                // A recycled row is reused as is, and its text, size and layout are overwritten
                // below for the new position.
                if(rowView==null)
                {
                	rowView=inflater.inflate(R.layout.singlie_textview, null);
                }
                TextView textView=rowView.findViewById(R.id.text1);
                textView.setText(items.get(position));
                
                // Text size, in scaled pixels, and row height, in pixels, follow the screen height
                // in three bands. Example: 1200 px gives size 24 and height 120, 800 gives 20 and
                // 80, and 500 gives 25 and 50. Below 400 or from 1300 up, the inflated layout's
                // own values stay.
                if(screenHeight>=1000 && screenHeight<1300){
					textView.setTextSize(screenHeight/50);
					textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, screenHeight/10));	
				}
				else if(screenHeight>=700 && screenHeight<1000){
					textView.setTextSize(screenHeight/40);
					textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, screenHeight/10));
				}
				else if(screenHeight>=400 && screenHeight<700){
					textView.setTextSize(screenHeight/20);
					textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, screenHeight/10));
				}
				return rowView;
				
			}

			
	    	
	    }


}
