package com.torvivan.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvivan.bengalikidsapp.R;

//defines a custom ArrayAdapter class
class WordListAdapter extends ArrayAdapter<String>
{
    Activity context;
    String[] primaryTexts;
    // The secondary text associated with each of the above
    String[] secondaryTexts;
    /**
     * Drives row height and text size with integer division; for example, 1200 gives rows 120
     * pixels tall.
     */
    int baseSize;

    public WordListAdapter(Activity context, int textViewResourceId, String[] primaryTexts, String[] secondaryText, int baseSize)
    {
        // The row count comes from primaryTexts, so secondaryTexts must be at least as long or
        // getView throws on the later rows.
        super(context, textViewResourceId, primaryTexts);
        this.primaryTexts = primaryTexts;
        this.secondaryTexts = secondaryText;
        this.context = context;
        this.baseSize = baseSize;
    }

    /**
     * This keeps references to every row
     */
    static class ViewHolder
    {
        TextView label;
    }

    // This is called once per screen item
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView;
        ViewHolder viewHolder;
        // If there is no old (view) layout to reuse, a new row is inflated
        if(convertView == null)
        {
            // To inflate the layout
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //inflate with base R.layout.center_text
            rowView = inflater.inflate(R.layout.center_text, parent, false);
            // Force the height of the label to be a tenth of the "base"
                  LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , baseSize/10);

            // Height, gravity, typeface and padding are set only when a row is first built;
            // recycled rows keep them.
            viewHolder = new ViewHolder();
            viewHolder.label = rowView.findViewById(R.id.text);
            viewHolder.label.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            viewHolder.label.setTypeface(null,Typeface.BOLD);
            viewHolder.label.setLayoutParams(labelParams);
            viewHolder.label.setPadding(15,5,5,5);
            // Storing the holder on the row lets a recycled convertView be read back without
            // another lookup.
            rowView.setTag(viewHolder);
            // Else, reuse the ViewHolder and set the contents to them
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder)rowView.getTag();
        }
        //viewholder.label will show the primary text followed by "/" and then the secondary text on each row of the screen
        String s = primaryTexts[position]+" / "+secondaryTexts[position];
        // The text size in the bands below works out as 1200 to 24, 800 to 20 and 500 to 25; below
        // 400 or from 1300 up, the size is not set here.
        viewHolder.label.setText(s);
        //create conditions for various screen sizes
        if(baseSize>=1000 && baseSize < 1300) viewHolder.label.setTextSize(baseSize/50);
        else if(baseSize>=700 && baseSize < 1000) viewHolder.label.setTextSize(baseSize/40);
        else if(baseSize>=400 && baseSize < 700) viewHolder.label.setTextSize(baseSize/20);
        //set alternating colors for even and odd in the list view
        if(position%2==0) {
            // Both branches set color and background, so a recycled row never keeps the look of
            // the other parity.
            viewHolder.label.setTextColor(Color.parseColor("#f1f1f1"));
            rowView.setBackgroundResource(R.drawable.fancy_back1);
        }
        else{
            viewHolder.label.setTextColor(Color.parseColor("#5D4037"));
            rowView.setBackgroundResource(R.drawable.fancy_back2);
        }
        // Finally the new view is returned
        return rowView;
    }
}
