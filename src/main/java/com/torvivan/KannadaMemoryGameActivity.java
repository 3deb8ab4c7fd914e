/*
 * Runs a card-matching game on a grid of flippable cards, moving through four fixed decks of
 * twenty cards in turn. onCreate sizes the cards and calls loadLevel, which picks the next deck
 * and installs a fresh adapter. Each tap in onItemClick flips a card and records it. After the
 * second card, taps are switched off and a delayed task calls checkMatch, which compares the two
 * names, records pairs and queues the next level when all cards are paired. The selection lists,
 * flippedCount and the click listener are shared state that the delayed tasks reset.
 */
package com.torvivan;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torvivan.adapters.FlipperAdapter;
import com.torvivan.bengalikidsapp.R;

import java.util.ArrayList;

public class KannadaMemoryGameActivity extends Activity implements AdapterView.OnItemClickListener {
   
	private FlipperAdapter adapter;
	GridView gridView;
	int cardSize;
	int[] currentImages;
	String[] currentNames;
	MediaPlayer feedbackPlayer;
	MediaPlayer correctPlayer;
	/**
	 * Four decks of twenty resource ids, one per level. In each deck every picture appears at
	 * exactly two shuffled positions, giving ten pairs.
	 */
	int[][] imageLevels= {{ R.drawable.animal24, R.drawable.animal22,
			               R.drawable.animal28, R.drawable.animal20, 
			               R.drawable.animal23, R.drawable.animal6,
			               R.drawable.animal24, R.drawable.animal25, 
			               R.drawable.animal6,  R.drawable.animal11, 
			               R.drawable.animal28, R.drawable.animal29,
			               R.drawable.animal22, R.drawable.animal25, 
			               R.drawable.animal7,  R.drawable.animal23,
			               R.drawable.animal20, R.drawable.animal29, 
			               R.drawable.animal7,  R.drawable.animal11},
			              {R.drawable.garud, R.drawable.salunkhi,
			               R.drawable.chimanni, R.drawable.kabootar, 
			               R.drawable.khandya, R.drawable.kavala,
			               R.drawable.kokilaa, R.drawable.bulbul, 
			               R.drawable.ghubad_owl,  R.drawable.garud, 
			               R.drawable.kokilaa, R.drawable.salunkhi,
			               R.drawable.shahamrug, R.drawable.bulbul, 
			               R.drawable.kavala,  R.drawable.chimanni,
			               R.drawable.kabootar, R.drawable.ghubad_owl, 
			               R.drawable.khandya,R.drawable.shahamrug} ,
			              {R.raw.circle, R.raw.hexagon,
			               R.raw.triangle, R.raw.parallelogram, 
			               R.raw.rhombus, R.raw.hexagon,
			               R.raw.octagon, R.raw.rectangle, 
			               R.raw.pentagon,  R.raw.square, 
			               R.raw.triangle, R.raw.circle,
			               R.raw.rhombus, R.raw.ellipse, 
			               R.raw.parallelogram,  R.raw.octagon,
			               R.raw.rectangle, R.raw.ellipse, 
			               R.raw.square,R.raw.pentagon} , 
			              {R.raw.flower7, R.raw.flower5,
			               R.raw.flower9, R.raw.flower4, 
			               R.raw.flower3, R.raw.flower8,
			               R.raw.flower2, R.raw.flower1,  
			               R.raw.flower10,  R.raw.flower6,
			               R.raw.flower2,R.raw.flower7, 
			               R.raw.flower8, R.raw.flower3,
	                       R.raw.flower6, R.raw.flower1,  
	                       R.raw.flower5,R.raw.flower4, 
	                       R.raw.flower9,R.raw.flower10}
            
			};
	
	/**
	 * Parallel to imageLevels index by index. Matching compares these names, not the resource ids,
	 * so each name must sit at the same positions as its picture.
	 */
	String[][] nameLevels= {{"animal24","animal22","animal28","animal20","animal23","animal6",
		                    "animal24","animal25","animal6","animal11","animal28","animal29",
		                    "animal22","animal25","animal7","animal23","animal20","animal29",
		                    "animal7","animal11"}, 
						    {"garud","salunkhi","chimanni","kabootar","khandya","kavala",
	              			 "kokilaa","bulbul","ghubad_owl","garud","kokilaa","salunkhi",
		              		 "shahamrug","bulbul","kavala","chimanni","kabootar","ghubad_owl",
		              		 "khandya","shahamrug"},
		              		 {"circle","hexagon","triangle","parallelogram","rhombus","hexagon",
		              		  "octagon","rectangle","pentagon","square","triangle","circle",
		              		  "rhombus","ellipse","parallelogram","octagon","rectangle","ellipse",
		              		  "square","pentagon"},
		              		  {"flower7","flower5","flower9","flower4","flower3","flower8","flower2",
		              		   "flower1","flower10","flower6","flower2","flower7","flower8","flower3",
		              		   "flower6","flower1","flower5","flower4","flower9","flower10"}
	                        };

	/**
	 * selectedFlippers and selectedPositions hold the cards flipped in the current turn, which is
	 * at most two. matchedPositions holds every position already paired in this level.
	 */
	ArrayList<ViewFlipper> selectedFlippers;
	ArrayList<Integer> selectedPositions;
	ArrayList<Integer> matchedPositions;
	/**
	 * levelIndex starts at 0, but loadLevel advances it before use, so the first deck shown is
	 * index 1.
	 */
	int flippedCount = 0,levelIndex=0;
	Handler handler;
	boolean matched;
	Runnable flipCheck;
	Runnable levelComplete;
	
 
@Override	 
public void onItemClick(AdapterView<?> adapterView,final View child, int position, long id) {

	        final ViewFlipper currentFlipper = child.findViewById(R.id.flipper1);
	        
			// Cards that are already paired are made unclickable and are never flipped back.
			if(isMatched(position)){	
			
				gridView.getChildAt(position).setClickable(false);
		
			} else {
	
		        int currentFlipperChild=currentFlipper.getDisplayedChild();
		        
				Log.e("Current flipper:",""+currentFlipperChild);
				
		        // Only a card showing child 0 is flipped and recorded, so tapping a card that is
		        // already turned over adds nothing.
		        if (currentFlipperChild == 0 && flippedCount<3 ) {
		        	currentFlipper.setDisplayedChild(1);
		        	selectedFlippers.add(currentFlipper);
		            selectedPositions.add(position);
		        
		        	Log.e("i :",""+(++flippedCount));
		        } 
			
		        // Removing the listener blocks further taps until the delayed check has finished
		        // and put the listener back.
		        if (flippedCount==2) {
		            gridView.setOnItemClickListener(null);
		            flipCheck = new Runnable() {
		            		        	
		            @Override
		                public void run() {	
		                matched = checkMatch(selectedPositions);
		                if(matched){
		                        if(feedbackPlayer!=null) 
		                        feedbackPlayer.release();
		                    	feedbackPlayer = MediaPlayer.create(getApplicationContext(),R.raw.sound_match);
		                    	feedbackPlayer.start();
		                } else {
		                    	// On a mismatch both cards of the turn return to child 0. Matched
		                    	// cards stay on child 1.
		                    	for (ViewFlipper flipperToReset : selectedFlippers) {
		                    		flipperToReset.setDisplayedChild(0);
		                    	}  
		                    	if(feedbackPlayer!=null) 
		                    	  feedbackPlayer.release();
		                    	feedbackPlayer = MediaPlayer.create(getApplicationContext(),R.raw.sound_notmatch);    
		                    	feedbackPlayer.start();	
		                }
		                // The listener is restored and the turn state is reset, so the next tap
		                // starts a new pair.
		                gridView.setOnItemClickListener(KannadaMemoryGameActivity.this);
		                selectedFlippers = new ArrayList<ViewFlipper>();
		                selectedPositions = new ArrayList<Integer>();
		                flippedCount=0;
		            }
		        };  
		          
                // The 600 ms delay keeps both cards visible before they are checked or turned
                // back.
                handler.postDelayed(flipCheck, 600);
		        } 
			}		
	}


	public boolean checkMatch(ArrayList<Integer> selectedPositions) {
		// Positions index currentNames. In the first deck, positions 0 and 6 are both "animal24"
		// and match, while positions 3 and 12 ("animal20", "animal22") do not. Both branches clear
		// the passed list.
		if(currentNames[selectedPositions.get(0)].equals(currentNames[selectedPositions.get(1)])){

			    matchedPositions.add(selectedPositions.get(0));
				matchedPositions.add(selectedPositions.get(1));
				Log.e("Contains list size: ", ""+matchedPositions.size());
				// Twenty recorded positions mean all ten pairs of the deck are found.
				if(matchedPositions.size() == 20) {
					if(correctPlayer!=null)
						correctPlayer.release();
					correctPlayer = MediaPlayer.create(getApplicationContext(), R.raw.right);
					correctPlayer.start();

					levelComplete = new Runnable() {

						@Override
						public void run() {
							loadLevel();
						}
					};
					handler.postDelayed(levelComplete,300);

				}
				selectedPositions.clear();

			return true;
		} else {
			selectedPositions.clear();
			
			return false;
		}
	}
	
	public void loadLevel() {

		gridView.setOnItemClickListener(this);
		// Cycles through the decks: 0→1, 1→2, 2→3, and 3 wraps to 0 because 3 is not less than
		// imageLevels.length−1.
		levelIndex = (levelIndex < imageLevels.length -1) ? ++levelIndex : 0;
		currentImages = imageLevels[levelIndex];
		currentNames = nameLevels[levelIndex];

		// Resetting these lists here starts each level with no matches and no pending selection.
		matchedPositions = new ArrayList<Integer>();	
		
		selectedFlippers = new ArrayList<ViewFlipper>();
		selectedPositions = new ArrayList<Integer>();
		
		adapter = new FlipperAdapter(this, currentImages, cardSize);
		adapter.notifyDataSetChanged();
        gridView.setAdapter(adapter);
		
	}
	
	private boolean isMatched(int position) {

		// This is a linear scan of the matched positions, and an empty list returns false.
		for(int i=0;i<matchedPositions.size();i++) {
			if(position == matchedPositions.get(i)) 
				return true;
		}
		return false;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        //Show Title
        setContentView(R.layout.activity_memory_game);
        TextView textView=findViewById(R.id.TitleText);
		textView.setText("মেমরি খেলা");
        
        DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		Log.e("screen height", ""+height);
		// Card size follows the screen height. For example, 1920 px gives 1920/7 + 5 = 274 + 5 =
		// 279 px.
		cardSize = height/7 +5;       
        gridView=findViewById(R.id.gridView1);
        handler = new Handler();
     	
		loadLevel();
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(handler!=null) {
			// Cancels any pending match check or level change so neither runs after the activity
			// is gone.
			handler.removeCallbacks(flipCheck);
			handler.removeCallbacks(levelComplete);
		}
		if(feedbackPlayer!=null)
			feedbackPlayer.release();
		if(correctPlayer!=null)
			correctPlayer.release();
	}

}
