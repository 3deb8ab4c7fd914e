/*
 * Array adapter that draws each row as a picture plus a label, sized from the one imageSize number
 * it is given. getView reuses recycled rows through a ViewHolder kept in the row tag. It then
 * scales the text and image by screen-size bracket, alternates the colors by row parity, and loads
 * the image with Picasso.
 */
package com.torvivan.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torvivan.bengalikidsapp.R;

class ImageTextAdapter extends ArrayAdapter<String>
{
    Context context;
    int imageSize;
    int images[];
    String[] labels;
    public ImageTextAdapter(Activity context,String[] labels, int[] images,int imageSize)
    {
        // The superclass gets labels, so the row count is labels.length. images needs at least
        // that many entries, or images[position] throws.
        super(context, R.layout.single_grid, labels);
        this.context = context;
        this.labels=labels;
        this.imageSize = imageSize;
        this.images = images;

    }
    static class ViewHolder
    {
        ImageView image;
        TextView label;
    }
    @Override
    public View getView(int position,View convertView,ViewGroup parent)
    {
        View row = convertView;
        ViewHolder holder = null;
        if(row == null)
        {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row=inflater.inflate(R.layout.customlistadapter,parent,false);
            holder=new ViewHolder();
            holder.image = row.findViewById(R.id.imageView1);
            holder.label=row.findViewById(R.id.Imagetext);
            // A new row starts with a square image of imageSize/8. This size stays in place when
            // imageSize falls outside every bracket below.
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(imageSize/8,imageSize/8));
            holder.image.setPadding(5, 10, 5, 10);
            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }
        // Worked examples: 1200 gives text size 24 and a 150-pixel image. 800 gives text 20 and
        // 114. 500 gives text 25 and 83. These use integer division, and setTextSize reads the
        // value as scaled pixels.
        if(imageSize>=1000 && imageSize<1300)
        {
            holder.label.setTextSize(imageSize / 50);
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(imageSize/8,imageSize/8));

        }
        else if(imageSize>=700 && imageSize<1000)
        {
            holder.label.setTextSize(imageSize / 40);
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(imageSize/7,imageSize/7));
        }
        else if(imageSize >= 400 && imageSize < 700)
        {
            holder.label.setTextSize(imageSize / 20);
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(imageSize/6,imageSize/6));
        }
        // Even rows get light text on fancy_back1 and odd rows get dark text on fancy_back2. Both
        // branches set the color and background, so a recycled row never keeps the look of its old
        // position.
        if (position % 2 == 0)
        {
            holder.label.setTextColor(Color.parseColor("#f1f1f1"));
            row.setBackgroundResource(R.drawable.fancy_back1);
        }
        else
        {
            holder.label.setTextColor(Color.parseColor("#5D4037"));
            row.setBackgroundResource(R.drawable.fancy_back2);
        }

        // Picasso loads the drawable resource id asynchronously into the recycled ImageView.
        Picasso.get().load(images[position]).into(holder.image);
        holder.label.setText(labels[position]);
        return row;
    }

}
