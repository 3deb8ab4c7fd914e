/*
 * Shows two letter grids, vowels from R.array.swar and consonants from R.array.vyanjan. A tap on
 * either grid opens Detail_Activity with extras that say which grid was tapped. Two info buttons
 * share this fragment as their click listener. Each one shows a centered popup with its own text,
 * held in the single popupWindow field. onDestroyView closes any popup that is still open.
 */
package com.torvivan.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivan.Detail_Activity;
import com.torvivan.adapters.TextGridAdapter;
import com.torvivan.bengalikidsapp.R;

public class VarnamalaFragment extends Fragment implements View.OnClickListener
{
    private GridView swarGrid,vyanjanGrid;
    private TextGridAdapter swarAdapter,vyanjanAdapter;
    Button swarButton,vyanjanButton;
    /**
     * metricsHeight sizes the grid cells through the adapters, and displayWidth sizes the popups.
     */
    int metricsHeight,displayWidth,displayHeight;
    Display display;
    private PopupWindow popupWindow;
    private TextView popupText;
    ImageButton closeButton;
    MediaPlayer mediaPlayer;
    View rootView;
    private int[] titleAudio =
    {
        R.raw.title1,R.raw.title2,R.raw.title3,R.raw.title4,R.raw.title5,R.raw.title6,R.raw.title7,R.raw.title8,
        R.raw.title9,R.raw.title10,R.raw.title11,R.raw.title12,R.raw.title13,R.raw.title14,R.raw.title15,R.raw.title16,R.raw.title17,R.raw.title18,
    };

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
    {
        DisplayMetrics dm=new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        metricsHeight=dm.heightPixels;
        rootView=inflater.inflate(R.layout.kannada_varnmala,container,false);

        swarGrid=rootView.findViewById(R.id.subgrid1);
        vyanjanGrid=rootView.findViewById(R.id.subgrid2);
        if(mediaPlayer!=null)
        {
            mediaPlayer.start();
            mediaPlayer.release();
        }
        swarButton=rootView.findViewById(R.id.btnpopup);
        vyanjanButton=rootView.findViewById(R.id.btnpopup1);
        // Both adapters get the same height, so vowel and consonant cells scale alike.
        swarAdapter=new TextGridAdapter(getActivity(),getResources().getStringArray(R.array.swar),metricsHeight);
        swarGrid.setAdapter(swarAdapter);
        vyanjanAdapter=new TextGridAdapter(getActivity(),getResources().getStringArray(R.array.vyanjan),metricsHeight);
        vyanjanGrid.setAdapter(vyanjanAdapter);
        display=getActivity().getWindowManager().getDefaultDisplay();
        Point size=new Point();
        // Display.getSize does not exist on very old platform levels. Catching NoSuchMethodError
        // lets the deprecated getWidth and getHeight fill the point there instead.
        try
        {
            display.getSize(size);
        }
        catch (NoSuchMethodError e)
        {
            // Fall back to the older width and height getters
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        displayWidth=size.x;
        displayHeight=size.y;
        swarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id)
            {
                // position indexes R.array.swar. grid 1 and index_point 0 mark the vowel grid for
                // Detail_Activity.
                Intent intent=new Intent(getActivity(),Detail_Activity.class);
                intent.putExtra("index",position);
                intent.putExtra("grid",1);
                intent.putExtra("index_point",0);

                startActivity(intent);

            }
        });
        vyanjanGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id)
            {
                // Same extras as the vowel grid, with grid 2 and index_point 1 marking the
                // consonant grid. position indexes R.array.vyanjan, unfiltered.
                Intent intent=new Intent(getActivity(),Detail_Activity.class);
                intent.putExtra("index",position);
                intent.putExtra("grid",2);
                intent.putExtra("index_point",1);
                startActivity(intent);
            }
        });

        // Both buttons use one listener, and onClick tells them apart by reference.
        swarButton.setOnClickListener(this);
        vyanjanButton.setOnClickListener(this);
        return rootView;
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Closing here keeps an open popup from outliving the fragment's view.
        if(popupWindow!=null)
            popupWindow.dismiss();


    }

    @Override
    public void onClick(View view)
    {
        // Compares view references, so clicks from any other view match neither branch and are
        // ignored.
        if(view==swarButton)
        {
            LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView=layoutInflater.inflate(R.layout.popupwindow,rootView.findViewById(R.id.popup_element));
            // Each tap closes the popup the field holds and creates a new one, so the close
            // button, which dismisses whatever the field holds, closes the only popup shown.
            if(popupWindow!=null)
                popupWindow.dismiss();
            popupWindow=new PopupWindow(popupView);
            // Width is the display width minus 20 pixels, for example 1060 on a 1080-pixel-wide
            // display. The height wraps the content.
            popupWindow.setWidth(displayWidth-20);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.showAtLocation(popupView, Gravity.CENTER,0,0);
            popupText=popupView.findViewById(R.id.gettext);
            closeButton=popupView.findViewById(R.id.getbutton);
            // The vowel popup takes its text from the aboutswar string resource.
            popupText.setText(getResources().getString(R.string.aboutswar));
            closeButton.setOnClickListener(new ImageButton.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    popupWindow.dismiss();
                }
            });
        }
        else if(view==vyanjanButton)
        {
            // Same steps as the vowel branch, with the same dismiss-then-replace order, but the
            // text comes from aboutvyanjan.
            LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView=layoutInflater.inflate(R.layout.popupwindow,rootView.findViewById(R.id.popup_element));
            if(popupWindow!=null)
                popupWindow.dismiss();
            popupWindow=new PopupWindow(popupView);
            popupWindow.setWidth(displayWidth-20);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.showAtLocation(popupView, Gravity.CENTER,0,0);
            popupText=popupView.findViewById(R.id.gettext);
            closeButton=popupView.findViewById(R.id.getbutton);
            popupText.setText(getResources().getString(R.string.aboutvyanjan));
            closeButton.setOnClickListener(new ImageButton.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    popupWindow.dismiss();
                }
            });
        }
    }

}
