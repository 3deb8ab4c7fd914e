/*
 * Shows the letters from R.array.enslishalpha in a grid of text cells, and tapping a cell opens
 * Detail_Activity for that letter's index. A separate button opens a centred popup with a fixed
 * text and a close button. Screen height sizes the grid through its adapter, and screen width sets
 * the popup's width. The popupWindow field keeps the popup now shown, so the next click can
 * dismiss it before building another.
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
import android.view.WindowManager;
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

/**
 * English Modules Main Window
 */
public class EnglishFragment extends Fragment {

    private GridView letterGrid;
    private TextGridAdapter adapter;
    private PopupWindow popupWindow;
    private TextView popupText;
    /**
     * Set once in onCreateView and read only when a popup is built.
     */
    int screenWidth;
    Button popupButton;
    ImageButton closeButton;
    Display display;
    View rootView;
    int screenHeight;


    public EnglishFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Height sizes the letter grid through TextGridAdapter, and width sizes the popup.
        screenHeight = dm.heightPixels;

        rootView = inflater.inflate(R.layout.english_layout, container, false);

        display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();

        // Display.getSize is tried first. If the runtime lacks that method, NoSuchMethodError is
        // caught and the older getWidth supplies the width.
        try {
            display.getSize(size);
            screenWidth = size.x;
        } catch (java.lang.NoSuchMethodError ignore) {
            screenWidth = display.getWidth();
        }

        letterGrid = rootView.findViewById(R.id.Englishgrid);
        popupButton = rootView.findViewById(R.id.btnpopup);
        // A cell's position in the grid is the letter's index in the string array, and that index
        // is what openDetail passes on.
        adapter = new TextGridAdapter(getActivity(), getResources().getStringArray(R.array.enslishalpha), screenHeight);
        letterGrid.setAdapter(adapter);
        letterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                openDetail(position);

            }
        });

        popupButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                LayoutInflater layoutInflater
                        = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popupwindow, rootView.findViewById(R.id.popup_element));
                // Every click closes the popup the field holds and builds a new PopupWindow, so
                // the field keeps the only one shown, which is the one the close button dismisses.
                if (popupWindow != null)
                    popupWindow.dismiss();
                popupWindow = new PopupWindow(
                        popupView);
                // The popup is 20 pixels narrower than the screen, so a 1080 pixel wide screen
                // gives 1060 pixels, and its height wraps the content.
                popupWindow.setWidth(screenWidth - 20);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

                popupText = popupView.findViewById(R.id.gettext);
                closeButton = popupView.findViewById(R.id.getbutton);

                // Fixed text, the same on every click.
                popupText.setText("\u0987\u0982\u09b0\u09be\u099c\u09c0 \u09ac\u09b0\u09cd\u09a3\u09ae\u09be\u09b2\u09be\u09df \u09e8\u09ec \u099f\u09bf \u09ac\u09b0\u09cd\u09a3 \u0986\u099b\u09c7, \u09a4\u09be\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7\u09eb \u099f\u09bf\u09b8\u09cd\u09ac\u09b0\u09ac\u09b0\u09cd\u09a3 \u098f\u09ac\u0982 \u09e8\u09e7 \u099f\u09bf \u09ac\u09cd\u09af\u099e\u09cd\u099c\u09a8\u09ac\u09b0\u09cd\u09a3 \u0986\u099b\u09c7\u0964 ");


                // The close button dismisses whatever popupWindow holds when tapped, which is the
                // popup this click just showed.
                closeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();

                    }

                });

            }

        });

        return rootView;
    }

    /**
     * Starts Detail_Activity with the tapped index plus two fixed extras, grid 3 and index_point
     * 2, which are the same for every letter.
     */
    void openDetail(int index) {
        Intent intent = new Intent(getActivity(),
                Detail_Activity.class);
        intent.putExtra("index", index);
        intent.putExtra("grid", 3);
        intent.putExtra("index_point", 2);
        startActivity(intent);
    }
}
