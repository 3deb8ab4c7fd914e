/*
 * Fills a list with three range labels and, on a tap, starts the activity class found at the same
 * index of menus. The two arrays are read in parallel by position.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torvivan.bengalikidsapp.R;

/**
 * The tables menu: each row opens the menu of one range of multiplication tables.
 */
public class Padhe extends Activity {
	ListView listView;
	String[] ranges = {"২  -  ১০", "১১  -  ২০", "২১  -  ৩০"};
	/**
	 * Must hold one class per entry of ranges, in the same order, because the tapped position
	 * indexes this array directly.
	 */
	Class<?>[] menus = {BechePadhe.class, Bengali_11chepadhe.class, Bengali_21chepadhe.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The rows reuse ListPadhe's list layout.
		setContentView(R.layout.activity_list_padhe);
		listView = findViewById(R.id.listView9);
		// Each label goes into textView4 inside a row4 view.
		listView.setAdapter(new ArrayAdapter<>(this, R.layout.row4, R.id.textView4, ranges));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Padhe.this, menus[position]));
			}
		});
	}
}
