/*
 * Shows a screen of nine tappable text views, each of which opens the ListPadhe activity with one
 * multiplication table, from two through ten, passed as a string array. onCreate inflates the
 * layout, looks up the views and attaches a click listener to each. Every listener builds a fresh
 * Bundle, stores its table under the key "MyExtra" and starts ListPadhe with it. The table arrays
 * are instance fields that the anonymous listeners read when a tap happens, so they must stay
 * filled for as long as the activity lives.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

public class BechePadhe extends Activity {

    /**
     * Although these are named as buttons, they are plain TextViews used as tap targets. They stay
     * null until onCreate assigns them. The number in each name is one lower than the table it
     * opens: buttonOne sends the table of two and buttonNine the table of ten.
     */
    TextView buttonOne, buttonTwo,
    buttonThree, buttonFour, buttonFive,
    buttonSix, buttonSeven, buttonEight,
    buttonNine;

    /**
     * Each array is one table as display text in Bengali numerals, with multipliers 1 through 10
     * in order. The padding spaces vary from row to row, so anything that
     * splits or compares these strings must allow for uneven whitespace.
     */
    String[] table2Lines = { "২  x  ১  =  ২ "  , "২  x  ২  =  ৪ ", "২  x  ৩  =  ৬  ",
            "২  x  ৪  =  ৮ " , "২  x  ৫  =  ১০ "  , "২  x  ৬  =  ১২ ",
            "২  x  ৭  =  ১৪ "  , "২  x  ৮  =  ১৬ "  , "২  x  ৯  =  ১৮  " ,
            "২  x  ১০  =  ২০ "};

    /**
     * Has the same layout as the table of two: ten display lines, with multipliers one through ten
     * in array order.
     */
    String[] table3Lines = {"৩  x  ১  = ৩ " ,  "৩  x  ২  =  ৬ "  ,
            "৩  x  ৩  = ৯ " , "৩  x  ৪  =  ১২ "  , "৩  x  ৫  = ১৫ " ,
            "৩  x  ৬  =  ১৮ "  , "৩  x  ৭  =  ২১ " , "৩  x  ৮  =  ২৪ " ,
            "৩  x  ৯  =  ২৭ " , "৩  x  ১০  =  ৩০ " };

    String[] table4Lines = {  "৪  x  ১  =  ৪ " , "৪  x  ২  =  ৮  " , "৪  x  ৩  =  ১২ ",
            "৪  x  ৪  =  ১৬ " , "৪  x  ৫ =  ২০ "  , "৪  x  ৬ =  ২৪ " ,
            "৪  x  ৭  =  ২৮ " , "৪  x  ৮  =  ৩২ " , "৪  x  ৯  =  ৩৬ ",
            "৪  x  ১০  =  ৪০ "};

    String[] table5Lines = {  "৫  x  ১  =  ৫ " , "৫  x  ২  =  ১০ "  , "৫  x  ৩  =  ১৫ ",
            "৫  x  ৪  =  ২০ " , "৫  x  ৫  =  ২৫ " , "৫  x  ৬  =  ৩০ " ,
            "৫  x  ৭  =  ৩৫ " , "৫  x  ৮  =  ৪০ " , "৫  x  ৯  =  ৪৫ " ,
            "৫  x  ১০  =  ৫০ "};

    String[] table6Lines = { "৬  x  ১  =  ৬  " , "৬  x  ২  =  ১২ " ,  "৬  x  ৩  =  ১৮" ,
            "৬  x  ৪  = ২৪ " , "৬  x  ৫  =  ৩০ ", "৬  x  ৬  =  ৩৬ " ,
            "৬  x  ৭  =  ৪২ " , "৬  x  ৮  =  ৪৮ " , "৬  x  ৯  =  ৫৪ " ,
            "৬  x  ১০  =  ৬০"};

    String[] table7Lines = { "৭  x  ১  =  ৭ " , "৭  x  ২  =  ১৪ " ,  "৭  x  ৩  =  ২১ " ,
            "৭  x  ৪  =  ২৮ " , "৭  x  ৫  =  ৩৫ " , "৭  x  ৬  =  ৪২ " ,
            "৭  x  ৭  =  ৪৯  "  ,"৭  x  ৮  =  ৫৬ " , "৭  x  ৯  =  ৬৩ " ,
            "৭  x  ১০  =  ৭০  "};

    String[] table8Lines = {"৮  x  ১  =  ৮ " , "৮  x  ২  =  ১৬ " , "৮  x ৩  =  ২৪ " ,
            "৮  x ৪  =  ৩২ " , "৮  x  ৫  =  ৪০ " , "৮  x  ৬  =  ৪৮ " ,
            "৮  x  ৭  =  ৫৬ " , "৮  x  ৮  =  ৬৪ " , "৮  x  ৯  =  ৭২ " ,
            "৮  x  ১০ =  ৮০ "} ;

    String[] table9Lines = {"৯  x  ১  =  ৯ " , "৯  x  ২  =  ১৮  " , "৯  x  ৩  =  ২৭ " ,
            "৯  x  ৪  =  ৩৬ " , "৯  x  ৫  =  ৪৫ " , "৯  x  ৬  =  ৫৪ " ,
            "৯  x  ৭  =  ৬৩ " , "৯  x  ৮  =  ৭২ "  , "৯  x  ৯  =  ৮১ " ,
            "৯  x  ১০  =  ৯০ "};

    /**
     * This is the only table whose last result has three digits (১০০), so its final row is the
     * widest string any listener sends.
     */
    String[] table10Lines = {"১০  x  ১  =  ১০" , "১০  x  ২  =  ২০ " , "১০  x  ৩  =  ৩০" ,
            "১০  x  ৪  =  ৪০" , "১০  x  ৫  =  ৫০" , "১০  x  ৬  =  ৬০" ,
            "১০  x  ৭  =  ৭০" , "১০  x  ৮  =  ৮০" , "১০  x  ৯  =  ৯০" ,
            "১০  x  ১০  =  ১০০"};

    /**
     * Only delegates to the superclass, so Back keeps the platform default of finishing this
     * activity.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, because the ids are looked up in this
        // layout; without it the lookups return null and the first setOnClickListener throws a
        // NullPointerException.
        setContentView(R.layout.activity_beche_padhe);

        // Each id number matches the table its view opens, not the field name: textView2 is stored
        // in buttonOne and sends table2Lines, and textView10 is stored in buttonNine and sends
        // table10Lines.
        buttonOne = findViewById(R.id.textView2);
        buttonTwo = findViewById(R.id.textView3);
        buttonThree = findViewById(R.id.textView4);
        buttonFour = findViewById(R.id.textView5);
        buttonFive = findViewById(R.id.textView6);
        buttonSix = findViewById(R.id.textView7);
        buttonSeven = findViewById(R.id.textView8);
        buttonEight = findViewById(R.id.textView9);
        buttonNine = findViewById(R.id.textView10);


        // The nine listeners differ only in which array they send. The key "MyExtra" is the
        // contract with ListPadhe, so renaming it here means renaming it wherever ListPadhe reads
        // the extras.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap creates a new Bundle, so one tap's extras are never carried into the
                // next.
                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", table2Lines);
                Intent myIntent = new Intent(BechePadhe.this, ListPadhe.class);

                myIntent.putExtras(bundle);
                // Starts ListPadhe on top of this activity, so pressing Back there returns to this
                // menu.
                BechePadhe.this.startActivity(myIntent);

            }
        });


        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", table3Lines);
                Intent myIntent = new Intent(BechePadhe.this, ListPadhe.class);

                myIntent.putExtras(bundle);
                BechePadhe.this.startActivity(myIntent);

            }
        });


        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", table4Lines);
                Intent myIntent = new Intent(BechePadhe.this, ListPadhe.class);

                myIntent.putExtras(bundle);
                BechePadhe.this.startActivity(myIntent);

            }
        });


        // The fourth view, textView5, sends the table of five.
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", table5Lines);
                Intent myIntent = new Intent(BechePadhe.this, ListPadhe.class);

                myIntent.putExtras(bundle);
                BechePadhe.this.startActivity(myIntent);

            }
        });


        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", table6Lines);
                Intent myIntent = new Intent(BechePadhe.this, ListPadhe.class);

                myIntent.putExtras(bundle);
                BechePadhe.this.startActivity(myIntent);

            }
        });


        // The sixth view, textView7, sends the table of seven, whose seventh and tenth rows carry
        // an extra trailing space.
        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", table7Lines);
                Intent myIntent = new Intent(BechePadhe.this, ListPadhe.class);

                myIntent.putExtras(bundle);
                BechePadhe.this.startActivity(myIntent);

            }
        });


        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", table8Lines);
                Intent myIntent = new Intent(BechePadhe.this, ListPadhe.class);

                myIntent.putExtras(bundle);
                BechePadhe.this.startActivity(myIntent);

            }
        });


        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", table9Lines);
                Intent myIntent = new Intent(BechePadhe.this, ListPadhe.class);

                myIntent.putExtras(bundle);
                BechePadhe.this.startActivity(myIntent);

            }
        });


        // The last view, textView10, sends the table of ten. A new table would need its own array,
        // view id, field and listener following this same pattern.
        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putStringArray("MyExtra", table10Lines);
                Intent myIntent = new Intent(BechePadhe.this, ListPadhe.class);

                myIntent.putExtras(bundle);
                BechePadhe.this.startActivity(myIntent);

            }
        });
    }
}
