/*
 * Shows a grid of consonant letters and, on a tap, opens a detail activity for the chosen letter;
 * a button shows a centered info popup. onCreateView measures the screen, builds the filtered
 * letters list from R.array.vyanjan and hands it to the grid adapter. The grid's tap listener and
 * openLetterDetail share that same list, so a grid position always indexes the entry the user saw.
 * The popupWindow field holds the one popup that is currently open.
 */
package com.torvivan.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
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

import com.torvivan.BarakhadiActivity;
import com.torvivan.bengalikidsapp.R;

import java.util.ArrayList;
import java.util.List;

public class BarakhadiFragment extends Fragment
{
    private List<String> letters;
    private GridView gridView;
    int screenHeight,screenWidth;
    View rootView;
    Button popupButton;
    ImageButton closeButton;
    Display display;
    private PopupWindow popupWindow;
    private TextView popupText;
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
    {
        // Height comes from display metrics and sizes the grid cells through the adapter; width
        // comes from Display.getSize and sizes the popup.
        DisplayMetrics dm=new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight=dm.heightPixels;
        display=getActivity().getWindowManager().getDefaultDisplay();
        Point size=new Point();
        display.getSize(size);
        screenWidth=size.x;
        rootView=inflater.inflate(R.layout.barakhadi_layout,container,false);
        popupButton=rootView.findViewById(R.id.btnpopup);
        letters=new ArrayList<>();
        String[] vyanjan=getResources().getStringArray(R.array.vyanjan);
        for (String letter : vyanjan)
        {
            // Only these two letters are removed, and the rest keep their array order, so each
            // letter after a removed one sits one grid position earlier per removed letter before
            // it.
            if (!letter.equals("ঙ") && !letter.equals("ঞ"))
            {
                letters.add(letter);
            }
        }
        gridView=rootView.findViewById(R.id.subgrid1);
        gridView.setAdapter(new TextGridAdapter(getActivity(),letters,screenHeight));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id)
            {
                // position is the grid position, which equals the index into the filtered letters
                // list.
                openLetterDetail(position);
            }
        });
        popupButton.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView=layoutInflater.inflate(R.layout.popupwindow,rootView.findViewById(R.id.popup_element));
                // Closing the previous popup first keeps repeated taps from stacking windows.
                if(popupWindow!=null)
                    popupWindow.dismiss();
                popupWindow=new PopupWindow(popupView);
                // Leaves 20 pixels of total margin: on a 1080-pixel-wide screen the popup is 1060
                // pixels wide.
                popupWindow.setWidth(screenWidth-20);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation(popupView, Gravity.CENTER,0,0);
                popupText=popupView.findViewById(R.id.gettext);
                closeButton=popupView.findViewById(R.id.getbutton);
                popupText.setText("বাংলা বর্ণমালায় মধ্যে মোট ৩৫ টি ব্যঞ্জনবর্ণ আছে।");
                closeButton.setOnClickListener(new ImageButton.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // This closes whatever popupWindow holds at click time, which is the only
                        // popup shown, because a new one closes the one before.
                        popupWindow.dismiss();
                    }
                });
            }
        });

        return rootView;
    }
    void openLetterDetail(int position)
    {
        Intent intent=new Intent(getActivity(),BarakhadiActivity.class);
        // index is the position in the filtered list, not in R.array.vyanjan, so it differs from
        // the array index for letters after a removed one; value carries the letter itself.
        intent.putExtra("index",position);
        intent.putExtra("value",letters.get(position));
        startActivity(intent);
    }

}
