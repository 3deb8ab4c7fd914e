/*
 * Shows a full-screen color panel with twelve swatch buttons; tapping one repaints the background,
 * writes the color's Bengali name in a label, marks that swatch as pressed and plays its sound
 * clip. onCreateView inflates the layout, looks up the views, makes the fragment itself the click
 * listener for all twelve swatches, and sets a red starting state with the swatch row's first
 * child marked selected. onClick then picks a case by view id, and each case follows the same
 * steps. The player and selectedButton fields carry state from one click to the next, and
 * onDestroy releases whatever player is still held.
 */
package com.torvivan.gallery;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivan.bengalikidsapp.R;

// This class changes the background color and shows the matching bengali color name on screen
// for each color button

public class ColorFragment extends Fragment implements View.OnClickListener{

    /**
     * Root panel whose background shows the current color; each onClick case replaces it.
     */
    RelativeLayout mainLayout;
    /**
     * Holds at most one player at a time: each click releases the previous one before creating the
     * next, and onDestroy releases the last.
     */
    private MediaPlayer player;
    /**
     * The twelve swatch fields are read only in onCreateView, to attach this fragment as their
     * click listener.
     */
    private ImageButton colorButton1;
    private ImageButton colorButton2;
    private ImageButton colorButton3;
    private ImageButton colorButton4;
    /**
     * Label that shows the Bengali name of the current color.
     */
    private TextView colorLabel;
    private ImageButton colorButton5;
    private ImageButton colorButton6;
    private ImageButton colorButton7;
    private ImageButton colorButton8;
    private ImageButton colorButton9;
    private ImageButton colorButton10;
    private ImageButton colorButton11;
    private ImageButton colorButton12;
    /**
     * Read only once, to pick the swatch that starts out selected.
     */
    LinearLayout swatchRow;
    /**
     * The swatch that currently shows the image_press drawable. Every onClick case dereferences
     * it, so onCreateView must set it before any click can arrive.
     */
    ImageButton selectedButton;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment returns this view for the host to attach, not
        // the container.
        rootView = inflater.inflate(R.layout.color_layout, container, false);

        /* Instantiate the view widget */
        mainLayout = rootView.findViewById(R.id.main);
        // The starting selection depends on this row's child order, not on the button ids.
        swatchRow = rootView.findViewById(R.id.currentlayout);

        // creates player from the colors sound in res/raw
        player = MediaPlayer.create(getActivity(), R.raw.colors);

        // find color boxes from xml file (the layout)
        colorButton1 = rootView.findViewById(R.id.button1);
        // All twelve lookups must succeed: a missing id gives null and the setOnClickListener
        // calls below would throw.
        colorButton2 = rootView.findViewById(R.id.button2);
        colorButton3 = rootView.findViewById(R.id.button3);
        colorButton4 = rootView.findViewById(R.id.button4);
        colorButton5 = rootView.findViewById(R.id.button5);
        colorButton6 = rootView.findViewById(R.id.button6);
        colorButton7 = rootView.findViewById(R.id.button7);
        colorButton8 = rootView.findViewById(R.id.button8);
        colorButton9 = rootView.findViewById(R.id.button9);
        colorButton10 = rootView.findViewById(R.id.button10);
        colorButton11 = rootView.findViewById(R.id.button11);
        colorButton12 = rootView.findViewById(R.id.button12);
        // textView1 is the label that each click rewrites.
        colorLabel = rootView.findViewById(R.id.textView1);
        //set onclick listener for each of the colorbuttons
        colorButton1.setOnClickListener(this);
        // One listener serves every swatch, so onClick must tell them apart by id.
        colorButton2.setOnClickListener(this);
        colorButton3.setOnClickListener(this);
        colorButton4.setOnClickListener(this);
        colorButton5.setOnClickListener(this);
        colorButton6.setOnClickListener(this);
        colorButton7.setOnClickListener(this);
        colorButton8.setOnClickListener(this);
        colorButton9.setOnClickListener(this);
        colorButton10.setOnClickListener(this);
        colorButton11.setOnClickListener(this);
        colorButton12.setOnClickListener(this);
        // The cast throws ClassCastException if the row's first child is not an ImageButton. Only
        // this swatch starts pressed; the other swatches keep their layout drawable until clicked.
        selectedButton = (ImageButton) swatchRow.getChildAt(0);

        // The starting state shows red, the same color the button1 case applies, but the label
        // text here has no padding spaces.
        mainLayout.setBackgroundDrawable( getResources().getDrawable(R.color.red ) );
        colorLabel.setText("লাল");
        // Marks the starting swatch pressed, so the first click has a pressed image to revert.
        selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));


        return rootView;
    }

    /**
     * The last player created, whether by onCreateView or a click, is only freed here.
     */
    @Override
    public void onDestroy() {
        // MediaPlayer.create returns null when it cannot create the player, so the field may be
        // null.
        if (player != null)
        {
            // Frees the native resources held by the player.
            player.release();
        }
        super.onDestroy();
    }

    /**
     * This function assigns the correct background as well as the correct color naming and button press drawable for
     * each of the button views
     * @param view object of ImageButton class
     */

    @Override
    public void onClick(View view) {
        //create button object from the view ImageButton
        ImageButton button = (ImageButton) view;
        // Any view id outside these twelve falls to default and only reaches the final
        // setImageDrawable call.
        switch (view.getId()){
            case R.id.button1:
                // Each case does five things in order: set the background, set the label, mark the
                // tapped swatch pressed, revert the previous selection and swap the player.
                mainLayout.setBackground( getResources().getDrawable(R.color.red ) );
                colorLabel.setText(" লাল ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                // Reverting the old selection before storing the new one keeps exactly one swatch
                // in the pressed state.
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                // Stored so the next click knows which swatch to revert.
                selectedButton = (ImageButton) view;
                // Releasing first means each player is freed before its reference is overwritten;
                // the first click frees the colors player made in onCreateView.
                if (player != null)
                {
                    player.release();
                }
                // create returns an already prepared player, so start can follow at once.
                player =MediaPlayer.create(getActivity(),R.raw.color1);
                player.start();
                break;
            case R.id.button2:
                // Same steps as button1, with the green color and the color2 clip.
                mainLayout.setBackground( getResources().getDrawable(R.color.green ) );
                colorLabel.setText(" সবুজ ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color2);
                player.start();
                break;
            case R.id.button3:
                // Same steps as button1, with blue and color3.
                mainLayout.setBackground(getResources().getDrawable( R.color.blue ) );
                colorLabel.setText(" নীল ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color3);
                player.start();
                break;

            case R.id.button4:
                // Same steps, with pink and color4; this label has a leading space but no trailing
                // one.
                mainLayout.setBackground(getResources().getDrawable( R.color.pink ) );
                colorLabel.setText(" গোলাপী");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color4);
                player.start();
                break;
            case R.id.button5:
                // Same steps, with white and color5.
                mainLayout.setBackground( getResources().getDrawable(R.color.white ) );
                colorLabel.setText(" সাদা ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color5);
                player.start();
                break;
            case R.id.button6:
                // Same steps, with orange and color6.
                mainLayout.setBackground(getResources().getDrawable( R.color.orange ) );
                colorLabel.setText(" কমলা ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color6);
                player.start();
                break;
            case R.id.button7:
                // Same steps, with black and color7; again only a leading space on the label.
                mainLayout.setBackground(getResources().getDrawable( R.color.black ) );
                colorLabel.setText(" কালো");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color7);
                player.start();
                break;
            case R.id.button8:
                // Same steps, with silver and color8.
                mainLayout.setBackground( getResources().getDrawable(R.color.silver ) );
                colorLabel.setText(" রূপালি ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color8);
                player.start();
                break;
            case R.id.button9:
                // Same steps, with golden and color9.
                mainLayout.setBackground( getResources().getDrawable(R.color.golden ) );
                colorLabel.setText(" সোনালি ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color9);
                player.start();
                break;
            case R.id.button10:
                // Same steps, with coffee and color10.
                mainLayout.setBackground( getResources().getDrawable(R.color.coffee ) );
                colorLabel.setText(" বাদামি ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color10);
                player.start();
                break;
            case R.id.button11:
                // Same steps, with voilet and color11.
                mainLayout.setBackground( getResources().getDrawable(R.color.voilet ) );
                colorLabel.setText(" বেগুনি ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                player =MediaPlayer.create(getActivity(),R.raw.color11);
                player.start();
                break;
            case R.id.button12:
                // Same steps, with yellow and color12.
                mainLayout.setBackground( getResources().getDrawable(R.color.yellow ) );
                colorLabel.setText(" হলুদ ");
                button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
                selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
                selectedButton = (ImageButton) view;
                if (player != null)
                {
                    player.release();
                }
                // Each case is tied to its own raw clip, so adding a swatch needs a new case with
                // its own color, label and clip.
                player =MediaPlayer.create(getActivity(),R.raw.color12);
                player.start();
                break;
            // No state changes for an unknown id; selectedButton and player stay as they were.
            default:
                break;
        }
        // The tapped swatch ends marked pressed, even when it was already selected and so was
        // reverted above.
        button.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
    }
}
