/*
 * Shows a screen of ten tappable labels and, when one is tapped, opens ListPadhe with the matching
 * array of multiplication lines. onCreate inflates the layout, binds each label field to a view
 * id, then attaches one click listener per label. Each listener packs its array into a Bundle
 * under the key "MyExtra" and starts ListPadhe with it. The arrays are fixed field data, so every
 * tap on a given label sends the same ten lines.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

/**
 * Holds the ten labels and the ten table arrays, paired by number: tableLabelN opens
 * multiplicationTableN.
 */
public class Bengali_21chepadhe extends Activity {
    /**
     * Label fields stay null until onCreate binds them, so nothing may touch them before that.
     */
    TextView tableLabel1, tableLabel2, tableLabel3, tableLabel4, tableLabel5,
            tableLabel6, tableLabel7, tableLabel8, tableLabel9, tableLabel10;
    /**
     * Each table array holds ten display strings in Bengali digits, one line per multiplier from
     * one to ten; this one is the table of twenty-one, sent when tableLabel1 is tapped.
     */
    String[] multiplicationTable1 = new String[]{
            "২১  x  ১  =  ২১", "২১  x  ২  =  ৪২",
            "২১  x  ৩  =  ৬৩", "২১  x  ৪  =  ৮৪",
            "২১  x  ৫  =  ১০৫", "২১  x  ৬  =  ১২৬",
            "২১  x  ৭  =  ১৪৭", "২১  x  ৮  =  ১৬৮",
            "২১  x  ৯  =  ১৮৯", "২১  x  ১০  =  ২১০"};
    /**
     * Table of twenty-two, sent by tableLabel2.
     */
    String[] multiplicationTable2 = new String[]{
            "২২  x  ১  =  ২২", "২২  x  ২  =  ৪৪",
            "২২  x  ৩  =  ৬৬ ", "২২  x  ৪  =  ৮৮ ",
            "২২  x  ৫  =  ১১০ ", "২২  x  ৬  =  ১৩২",
            "২২  x  ৭  =  ১৫৪", "২২  x  ৮  =  ১৭৬ ",
            "২২  x  ৯  =  ১৯৮  ", "২২  x  ১০  =  ২২০"};
    /**
     * Table of twenty-three, sent by tableLabel3.
     */
    String[] multiplicationTable3 = new String[]{
            "২৩  x  ১  =  ২৩", "২৩  x  ২  =  ৪৬",
            "২৩  x  ৩  =  ৬৯", "২৩  x  ৪  =  ৯২ ",
            "২৩  x  ৫  =  ১১৫ ", "২৩  x  ৬  =  ১৩৮ ",
            "২৩  x  ৭  =  ১৬১", "২৩  x  ৮  =  ১৮৪",
            "২৩  x  ৯  =  ২০৭", "২৩  x  ১০  =  ২৩০"};
    /**
     * Table of twenty-four, sent by tableLabel4.
     */
    String[] multiplicationTable4 = new String[]{
            "২৪  x  ১  =  ২৪", "২৪   x  ২  =  ৪৮ ",
            "২৪   x  ৩  =  ৭২ ", "২৪   x  ৪  =  ৯৬",
            "২৪  x  ৫  =  ১২০ ", "২৪  x  ৬  =  ১৪৪ ",
            "২৪  x  ৭  =  ১৬৮", "২৪  x  ৮  =  ১৯২",
            "২৪  x  ৯  =  ২১৬", "২৪  x  ১০  =  ২৪০"};
    /**
     * Table of twenty-five, sent by tableLabel5.
     */
    String[] multiplicationTable5 = new String[]{
            "২৫  x  ১  =  ২৫", "২৫  x  ২  =  ৫০ ",
            "২৫  x  ৩  =  ৭৫ ", "২৫  x  ৪  =  ১০০",
            "২৫  x  ৫  =  ১২৫", "২৫  x  ৬  =  ১৫০ ",
            "২৫  x  ৭  =  ১৭৫ ", "২৫  x  ৮  =  ২০০",
            "২৫  x  ৯  =  ২২৫", "২৫  x  ১০  =  ২৫০ "};
    /**
     * Table of twenty-six, sent by tableLabel6.
     */
    String[] multiplicationTable6 = new String[]{
            "২৬  x  ১  =  ২৬", "২৬  x  ২  =  ৫২ ",
            "২৬  x  ৩  =  ৭৮ ", "২৬  x  ৪  =  ১০৪ ",
            "২৬  x  ৫  =  ১৩০ ", "২৬  x  ৬  =  ১৫৬ ",
            "২৬  x  ৭  =  ১৮২", "২৬  x  ৮  =  ২০৮ ",
            "২৬  x  ৯  =  ২৩৪ ", "২৬  x  ১০  =  ২৬০"};
    /**
     * Table of twenty-seven, sent by tableLabel7.
     */
    String[] multiplicationTable7 = new String[]{
            "২৭  x  ১  =  ২৭", "২৭  x  ২  =  ৫৪ ",
            "২৭  x  ৩  =  ৮১", "২৭  x  ৪  =  ১০৮",
            "২৭  x  ৫  =  ১৩৫", "২৭  x  ৬  =  ১৬২ ",
            "২৭  x  ৭  =  ১৮৯", "২৭  x  ৮  =  ২১৬",
            "২৭  x  ৯  =  ২৪৩", "২৭  x  ১০  =  ২৭০ "};
    /**
     * Table of twenty-eight, sent by tableLabel8.
     */
    String[] multiplicationTable8 = new String[]{
            "২৮  x  ১  =  ২৮", "২৮  x  ২  =  ৫৬ ",
            "২৮  x  ৩  =  ৮৪", "২৮  x  ৪  =  ১১২",
            "২৮  x  ৫  =  ১৪০", "২৮  x  ৬  =  ১৬৮ ",
            "২৮  x  ৭  =  ১৯৬", "২৮  x  ৮  =  ২২৪",
            "২৮  x  ৯  =  ২৫২", "২৮  x  ১০  =  ২৮০"};
    /**
     * Table of twenty-nine, sent by tableLabel9.
     */
    String[] multiplicationTable9 = new String[]{
            "২৯  x  ১  =  ২৯", "২৯  x  ২  =  ৫৮ ",
            "২৯  x  ৩  =  ৮৭", "২৯  x  ৪  =  ১১৬",
            "২৯  x  ৫  =  ১৪৫ ", "২৯  x  ৬  =  ১৭৪",
            "২৯  x  ৭  =  ২০৩", "২৯  x  ৮  =  ২৩২",
            "২৯  x  ৯  =  ২৬১ ", "২৯  x  ১০  =  ২৯০ "};
    /**
     * Table of thirty, sent by tableLabel10.
     */
    String[] multiplicationTable10 = new String[]{
            "৩০  x  ১  =  ৩০", "৩০  x  ২  =  ৬০  ",
            "৩০  x  ৩  =  ৯০", "৩০  x  ৪  =  ১২০ ",
            "৩০  x  ৫  =  ১৫০ ", "৩০  x  ৬  =  ১৮০ ",
            "৩০  x  ৭  =  ২১০ ", "৩০  x  ৮  =  ২৪০",
            "৩০  x  ৯  =  ২৭০ ", "৩০  x  ১০  =  ৩০০"};

    /**
     * Runs once per activity instance; it only sets up views and listeners, and each tap does the
     * work of starting ListPadhe.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views and
        // the listener setup throws.
        setContentView(R.layout.activity_bengali_21chepadhe);

        // View ids are offset by one from the field numbers: tableLabel1 is textView2 and
        // tableLabel10 is textView11. If the layout lacks one of these ids, that field is null and
        // its setOnClickListener call fails.
        tableLabel1 = findViewById(R.id.textView2);
        tableLabel2 = findViewById(R.id.textView3);
        tableLabel3 = findViewById(R.id.textView4);
        tableLabel4 = findViewById(R.id.textView5);
        tableLabel5 = findViewById(R.id.textView6);
        tableLabel6 = findViewById(R.id.textView7);
        tableLabel7 = findViewById(R.id.textView8);
        tableLabel8 = findViewById(R.id.textView9);
        tableLabel9 = findViewById(R.id.textView10);
        tableLabel10 = findViewById(R.id.textView11);


        // Each tap builds a fresh Bundle and Intent, so repeated taps start a new ListPadhe each
        // time. The key "MyExtra" is the only link to the receiving screen, so it has to match the
        // key ListPadhe reads.
        tableLabel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole ten-line array goes under one key, so the receiver gets every line of
                // the table at once.
                bundle.putStringArray("MyExtra", multiplicationTable1);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                // Launched from this activity's own context, so ListPadhe opens on top of this
                // screen.
                startActivity(listPadhe);
            }
        });

        // Same steps as tableLabel1, sending the table of twenty-two.
        tableLabel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", multiplicationTable2);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                startActivity(listPadhe);
            }
        });

        // Same steps, sending the table of twenty-three.
        tableLabel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", multiplicationTable3);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                startActivity(listPadhe);
            }
        });

        // Same steps, sending the table of twenty-four.
        tableLabel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", multiplicationTable4);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                startActivity(listPadhe);
            }
        });

        // Same steps, sending the table of twenty-five.
        tableLabel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", multiplicationTable5);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                startActivity(listPadhe);
            }
        });

        // Same steps, sending the table of twenty-six.
        tableLabel6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", multiplicationTable6);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                startActivity(listPadhe);
            }
        });

        // Same steps, sending the table of twenty-seven.
        tableLabel7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", multiplicationTable7);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                startActivity(listPadhe);
            }
        });

        // Same steps, sending the table of twenty-eight.
        tableLabel8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", multiplicationTable8);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                startActivity(listPadhe);
            }
        });

        // Same steps, sending the table of twenty-nine.
        tableLabel9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", multiplicationTable9);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                startActivity(listPadhe);
            }
        });

        // Last label; same steps, sending the table of thirty.
        tableLabel10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", multiplicationTable10);
                Intent listPadhe = new Intent(Bengali_21chepadhe.this, ListPadhe.class);
                listPadhe.putExtras(bundle);
                startActivity(listPadhe);
            }
        });
    }
}
