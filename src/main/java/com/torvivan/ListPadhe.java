/*
 * Shows the string array passed under the "MyExtra" intent extra as a list, one row per string in
 * the row4 layout's text view.
 */
package com.torvivan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torvivan.bengalikidsapp.R;

public class ListPadhe extends Activity {
	ListView listView;
       
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_padhe);
        listView = findViewById(R.id.listView9);
        String[] lines = getIntent().getStringArrayExtra("MyExtra");
        listView.setAdapter(new ArrayAdapter(this, R.layout.row4, R.id.textView4,lines));
    }
	
	

}
