/*
 * Shows a screen of ten tappable labels and, on a tap, opens ListPadhe carrying one of ten
 * multiplication tables, 11 through 20, written in Bengali digits. The tables live in instance
 * fields. onCreate inflates the layout, binds each label to a field, then attaches one click
 * listener per label. Each listener wraps its table in a Bundle under the key "MyExtra" and starts
 * ListPadhe with it, so the two activities share only that key and the array passed.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

/**
 * Field initializers run for each new instance, so every launch of this screen builds its own
 * copies of the ten arrays.
 */
public class Bengali_11chepadhe extends Activity {

    /**
     * Each array has ten entries, one per multiplier from 1 to 10 in order. Index i holds the line
     * for multiplier i+1; for example, index 0 of table11Lines is 11 x 1 = 11. The strings keep
     * their own spacing and are sent unchanged.
     */
    String[] table11Lines = {"১১  x  ১  =  ১১","১১  x  ২  =  ২২  ","১১  x  ৩  =  ৩৩ ","১১  x  ৪  =  ৪৪","১১  x  ৫  =  ৫৫","১১  x  ৬  =  ৬৬","১১  x  ৭  =  ৭৭","১১  x  ৮  =  ৮৮","১১  x  ৯  =  ৯৯","১১  x  ১০  =  ১১০"};
    String[] table12Lines = {"১২  x  ১  =  ১২","১২  x  ২  =  ২৪","১২  x  ৩  =  ৩৬","১২  x  ৪  =  ৪৮","১২  x  ৫  =  ৬০","১২  x  ৬  =  ৭২ ","১২  x  ৭  =  ৮৪","১২  x  ৮  =  ৯৬ ","১২  x  ৯  =  ১০৮ ","১২  x  ১০  =  ১২০ "};
    String[] table13Lines = {"১৩  x  ১  =  ১৩","১৩  x  ২  =  ২৬","১৩  x  ৩  =  ৩৯ ","১৩  x  ৪  =  ৫২ ","১৩  x  ৫  =  ৬৫","১৩  x  ৬  =  ৭৮ ","১৩  x  ৭  =  ৯১  ","১৩  x  ৮  =  ১০৪","১৩  x  ৯  =  ১১৭ ","১৩  x  ১০  =  ১৩০ "};
    String[] table14Lines = {"১৪  x  ১  =  ১৪","১৪  x  ২  =  ২৮","১৪  x  ৩  =  ৪২ ","১৪  x  ৪  =  ৫৬ ","১৪  x  ৫  =  ৭০ ","১৪  x  ৬  =  ৮৪","১৪  x  ৭  =  ৯৮","১৪  x  ৮  =  ১১২ ","১৪  x  ৯  =  ১২৬","১৪  x  ১০  =  ১৪০ "};
    String[] table15Lines = {"১৫  x  ১  =  ১৫","১৫  x  ২  =  ৩০","১৫  x  ৩  =  ৪৫","১৫  x  ৪  =  ৬০","১৫  x  ৫  =  ৭৫  ","১৫  x  ৬  =  ৯০ ","১৫  x  ৭  =  ১০৫ ","১৫  x  ৮  =  ১২০ ","১৫  x  ৯  =  ১৩৫","১৫  x  ১০  =  ১৫০   "};
    String[] table16Lines = {"১৬  x  ১  =  ১৬","১৬  x  ২  =  ৩২","১৬  x  ৩  =  ৪৮","১৬  x  ৪  =  ৬৪","১৬  x  ৫  =  ৮০ ","১৬  x  ৬  =  ৯৬","১৬  x  ৭  =  ১১২","১৬  x  ৮  =  ১২৮ ","১৬  x  ৯  =  ১৪৪ ","১৬  x  ১০  =  ১৬০"};
    String[] table17Lines = {"১৭  x  ১  =  ১৭","১৭  x  ২  =  ৩৪","১৭  x  ৩  =  ৫১","১৭  x  ৪  =  ৬৮ ","১৭  x  ৫  =  ৮৫ ","১৭  x  ৬  =  ১০২","১৭  x  ৭  =  ১১৯ ","১৭  x  ৮  =  ১৩৬","১৭  x  ৯  =  ১৫৩  ","১৭  x  ১০  =  ১৭০"};
    String[] table18Lines = {"১৮  x  ১  =  ১৮","১৮  x  ২  =  ৩৬","১৮  x  ৩  =  ৫৪ ","১৮  x  ৪  =  ৭২ ","১৮  x  ৫  =  ৯০","১৮  x  ৬  =  ১০৮ ","১৮  x  ৭  =  ১২৬","১৮  x  ৮  =  ১৪৪ ","১৮  x  ৯  =  ১৬২","১৮  x  ১০  =  ১৮০"};
    String[] table19Lines = {"১৯  x  ১  =  ১৯","১৯  x  ২  =  ৩৮ ","১৯  x  ৩  =  ৫৭ ","১৯  x  ৪  =  ৭৬ ","১৯  x  ৫  =  ৯৫ ","১৯  x  ৬  =  ১১৪ ","১৯  x  ৭  =  ১৩৩","১৯  x  ৮  =  ১৫২","১৯  x  ৯  =  ১৭১ ","১৯  x  ১০  =  ১৯০"};
    String[] table20Lines = {"২০  x  ১  =  ২০","২০  x  ২  =  ৪০ ","২০  x  ৩  =  ৬০ ","২০  x  ৪  =  ৮০ ","২০  x  ৫  =  ১০০ ","২০  x  ৬  =  ১২০","২০  x  ৭  =  ১৪০","২০  x  ৮  =  ১৬০","২০  x  ৯  =  ১৮০  ","২০  x  ১০  =  ২০০"};
    /**
     * There is one view per table. Layout id textViewN maps to table N+9, so textView2 gives table
     * 11 and textView11 gives table 20.
     */
    TextView table11View, table12View, table13View, table14View, table15View, table16View, table17View, table18View, table19View, table20View;

    /**
     * All wiring happens in onCreate. Nothing is read from savedInstanceState here; it is only
     * handed to the superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call is required, because Activity throws SuperNotCalledException when an override
        // skips it.
        super.onCreate(savedInstanceState);
        // This must run before the lookups below. findViewById searches the layout set here, and
        // it returns null if called earlier.
        setContentView(R.layout.activity_bengali_11chepadhe);

        // Each id must exist in activity_bengali_11chepadhe. Otherwise the field stays null and
        // the matching setOnClickListener call throws NullPointerException.
        table11View = findViewById(R.id.textView2);
        table12View = findViewById(R.id.textView3);
        table13View = findViewById(R.id.textView4);
        table14View = findViewById(R.id.textView5);
        table15View = findViewById(R.id.textView6);
        table16View = findViewById(R.id.textView7);
        table17View = findViewById(R.id.textView8);
        table18View = findViewById(R.id.textView9);
        table19View = findViewById(R.id.textView10);
        table20View = findViewById(R.id.textView11);

        // The listeners are anonymous inner classes. They reach the table fields through the
        // enclosing activity and read them when tapped, not when registered.
        table11View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle11 = new Bundle();
                // "MyExtra" is the only key. The reading side must use the same name and a String
                // array type, or it finds no value.
                objBundle11.putStringArray("MyExtra", table11Lines);
                // This is an explicit intent that names the target class, with this activity as
                // the Context, so no intent matching is needed.
                Intent objIntent11 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                // putExtras merges the bundle's entries into the intent's extras. The local bundle
                // exists only for this transfer.
                objIntent11.putExtras(objBundle11);
                // No request code is used, so ListPadhe returns nothing to this activity when it
                // finishes.
                startActivity(objIntent11);
            }
        });
        // These are the same steps as the table-11 listener, with table12Lines. Only the source
        // view and the array differ.
        table12View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle12 = new Bundle();
                objBundle12.putStringArray("MyExtra", table12Lines);
                Intent objIntent12 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                objIntent12.putExtras(objBundle12);
                startActivity(objIntent12);
            }
        });
        table13View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle13 = new Bundle();
                objBundle13.putStringArray("MyExtra", table13Lines);
                Intent objIntent13 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                objIntent13.putExtras(objBundle13);
                startActivity(objIntent13);
            }
        });
        table14View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle14 = new Bundle();
                objBundle14.putStringArray("MyExtra", table14Lines);
                Intent objIntent14 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                objIntent14.putExtras(objBundle14);
                startActivity(objIntent14);
            }
        });
        // The table-15 listener is the midpoint of the ten. Its array ends with 15 x 10 = 150, and
        // any spacing inside that string goes through as it is.
        table15View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle15 = new Bundle();
                objBundle15.putStringArray("MyExtra", table15Lines);
                Intent objIntent15 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                objIntent15.putExtras(objBundle15);
                startActivity(objIntent15);
            }
        });
        table16View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle16 = new Bundle();
                objBundle16.putStringArray("MyExtra", table16Lines);
                Intent objIntent16 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                objIntent16.putExtras(objBundle16);
                startActivity(objIntent16);
            }
        });
        table17View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle17 = new Bundle();
                objBundle17.putStringArray("MyExtra", table17Lines);
                Intent objIntent17 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                objIntent17.putExtras(objBundle17);
                startActivity(objIntent17);
            }
        });
        table18View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle18 = new Bundle();
                objBundle18.putStringArray("MyExtra", table18Lines);
                Intent objIntent18 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                objIntent18.putExtras(objBundle18);
                startActivity(objIntent18);
            }
        });
        table19View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle19 = new Bundle();
                objBundle19.putStringArray("MyExtra", table19Lines);
                Intent objIntent19 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                objIntent19.putExtras(objBundle19);
                startActivity(objIntent19);
            }
        });
        // This is the last of the ten listeners. Tapping textView11 sends table20Lines, whose
        // final entry is 20 x 10 = 200.
        table20View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle20 = new Bundle();
                objBundle20.putStringArray("MyExtra", table20Lines);
                Intent objIntent20 = new Intent(Bengali_11chepadhe.this, ListPadhe.class);
                objIntent20.putExtras(objBundle20);
                // Each tap builds a new Bundle and Intent, so taps never share extras.
                startActivity(objIntent20);
            }
        });
    }
}
