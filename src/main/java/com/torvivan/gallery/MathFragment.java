/*
 * Shows a one-column menu of six math topics and opens the activity for the tapped one. menuTitles
 * and menuIcons feed NumberAdapter. The tap listener counts taps in clickCount and, on every third
 * tap, may show an ad through AdManager instead of navigating. openActivity maps a position to a
 * target activity.
 */
package com.torvivan.gallery;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.torvivan.Addition;
import com.torvivan.Division;
import com.torvivan.Multiplication;
import com.torvivan.Padhe;
import com.torvivan.Subtraction;
import com.torvivan.Ujalani;
import com.torvivan.adapters.NumberAdapter;
import com.torvivan.util.AdManager;
import com.torvivan.bengalikidsapp.R;

public class MathFragment extends Fragment
{

    GridView gridView;
    NumberAdapter adapter;
    /**
     * Titles and icons are paired by index, and each index is also the position that openActivity
     * switches on. Reordering one array means reordering the other and the branches below.
     */
    String[] menuTitles={" সংখ্যা শিখতে "," নামতা শেখা"," যোগ শেখা"," বিয়োগ শেখা","গুন শেখা ","ভাগ শেখা"};
    int[] menuIcons={R.drawable.number, R.drawable.padhe,R.drawable.addition,R.drawable.subtraction, R.drawable.multi, R.drawable.division};
    int screenHeight,screenWidth;
    View rootView;
    Display display;
    int clickCount;
    /**
     * Positions 0 to 5 each start one activity. Any other value falls through every branch and
     * does nothing. FLAG_ACTIVITY_NEW_TASK is added on each branch.
     */
    private void openActivity(int position)
    {
        if(position==0)
        {
            Intent intent=new Intent(getContext(), Ujalani.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if(position==1)
        {
            Intent intent=new Intent(getContext(), Padhe.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if(position==2)
        {
            Intent intent=new Intent(getContext(), Addition.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if(position==3)
        {
            Intent intent = new Intent(getContext(), Subtraction.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if (position == 4)
        {
            Intent intent = new Intent(getContext(), Multiplication.class);
            // catp carries the menu position itself, so Multiplication receives 4 and Division
            // receives 5.
            intent.putExtra("catp", position);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if (position == 5)
        {
            Intent intent = new Intent(getContext(), Division.class);
            intent.putExtra("catp", position);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        DisplayMetrics dm=new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight=dm.heightPixels;
        display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        rootView=inflater.inflate(R.layout.math,container,false);
        gridView=rootView.findViewById(R.id.gridView);
        adapter=new NumberAdapter(getContext(),menuIcons,menuTitles);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(1);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,final int position,long id)
            {
                // The count survives across taps. Taps 1 and 2 navigate. Tap 3 shows an ad if one
                // is ready, otherwise it navigates. The count then returns to 0 and the cycle
                // repeats.
                clickCount++;
                if (clickCount == 3)
                {
                    if (AdManager.isAdReady())
                    {
                        // When the ad shows, the tapped topic is not opened, so the user has to
                        // tap again.
                        AdManager.showAd();
                    } else
                    {
                        openActivity(position);
                    }
                    clickCount = 0; // Reset click count for the next cycle
                } else
                {
                    // For other clicks, call openActivity without ad
                    openActivity(position);
                }
            }
        });

        return rootView;
    }
}
