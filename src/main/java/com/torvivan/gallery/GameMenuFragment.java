/*
 * Shows a menu of four buttons that open game screens. Three buttons open the same game screen and
 * record which game was picked as an int under key "id" in a preference file. The fourth opens the
 * memory game and writes nothing. One click listener serves all four buttons and branches on the
 * clicked view's id. The preferences and the single editor are set up in onCreateView, before any
 * click can arrive.
 */
package com.torvivan.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.torvivan.Game_Activity;
import com.torvivan.KannadaMemoryGameActivity;
import com.torvivan.bengalikidsapp.R;

public class GameMenuFragment extends Fragment 
{
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	Context context;
	View rootView;
	private	Button letterButton,numberButton,picButton,memoryButton;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The file is private to the app. The game screen reads the same "Gameoption" file.
		preferences = getActivity().getSharedPreferences("Gameoption", Context.MODE_PRIVATE);
		// One editor is kept for the fragment's life; each click puts a value into it and commits.
		preferencesEditor=preferences.edit();
		context=getActivity();
		rootView = inflater.inflate(R.layout.game_layout, container, false);
 		// The buttons are found in the inflated layout, so these ids must exist there or the
 		// listener calls below fail on null.
 		numberButton=rootView.findViewById(R.id.Numberbtn);
		letterButton=rootView.findViewById(R.id.Letterbtn);
		picButton=rootView.findViewById(R.id.Picbtn);
		memoryButton=rootView.findViewById(R.id.memory_btn);

 		letterButton.setOnClickListener(menuClickListener);
		numberButton.setOnClickListener(menuClickListener);
 		picButton.setOnClickListener(menuClickListener);
 		memoryButton.setOnClickListener(menuClickListener);

		return rootView;
	}

	// the chosen game type is stored under "id" for the game screen
	final View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The values stored are 1 for letters, 2 for numbers and 3 for pictures; a repeated
			// click writes the same value again.
			switch(view.getId()){
			case R.id.Letterbtn:
				startActivity(new Intent(getActivity(), Game_Activity.class));
				 preferencesEditor.putInt("id",1);
				 // commit writes to storage before it returns, unlike apply, which writes in the
				 // background.
				 preferencesEditor.commit();
				break;
			case R.id.Numberbtn:
				startActivity(new Intent(getActivity(), Game_Activity.class));
				 preferencesEditor.putInt("id",2);
				 preferencesEditor.commit();
				break;
			case R.id.Picbtn:
				startActivity(new Intent(getActivity(), Game_Activity.class));
				 preferencesEditor.putInt("id",3);
				 preferencesEditor.commit();
				break;
			case R.id.memory_btn:
				// No "id" is written for this button, so the stored value stays whatever the last
				// game button set.
				startActivity(new Intent(getActivity(), KannadaMemoryGameActivity.class));
				break;
			default:
				break;
			}
		}
	};
}
