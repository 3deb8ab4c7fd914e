/*
 * Hosts a drawing screen built around a DrawingView. A single onClick dispatches on the clicked
 * view's id to open brush or eraser size dialogs, confirm a blank canvas, save the view as a JPEG,
 * choose opacity, or switch to the black background or the magic mode. onCreate reads the intent
 * extras, optionally sets an image file as the background, loads the three brush sizes from
 * integer resources and registers this activity as the click listener for the tool buttons.
 * paintClicked handles a colour swatch and keeps selectedPaintButton pointing at the highlighted
 * one. Every tool branch sets the static mode to 0 except the magic branch, which sets it to 1.
 */
package com.torvivan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.bengalikidsapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Drawing extends AppCompatActivity implements View.OnClickListener {
    private DrawingView drawingView;
    /**
     * Brush widths in whatever units setStrokeWidthDp takes, loaded once in onCreate. The size
     * dialogs and the new-drawing reset reuse them.
     */
    private float smallSize;
    private float mediumSize;
    private float largeSize;
    /**
     * The swatch currently showing the paint_selected image. paintClicked swaps the images and
     * updates this field.
     */
    private ImageButton selectedPaintButton;
    private ImageButton drawButton, eraseButton, saveButton,
            newButton,magicButton,shapeButton;
     ImageButton opacityButton;
    int position;
    LinearLayout rootLayout;
    LinearLayout mainLayout;
    float opacity=0;
    String[] titles={"Magic Slate"};
    /**
     * Taken from the "activity" extra. The value 2 means path names an image file to use as the
     * background.
     */
    int activityType;
    String path;
    Canvas canvas;
    /**
     * Static, so one value is shared by every instance and can be read without a reference to this
     * activity. It is 1 after the magic button and 0 after any other tool button.
     */
    public static int mode;
    @Override
    public void onClick(View view){
        // Each brush button sets both the stroke width and the stored size and turns the eraser
        // off. The stored size is what paintClicked later reads back through getSize.
        if (view.getId() == R.id.draw_btn) {
            mode=0;
            final Dialog brushDialog = new Dialog(this);
            brushDialog.setTitle(" Select Brush size:");
            brushDialog.setContentView(R.layout.brush_chooser);
            ImageButton smallBtn = brushDialog.findViewById(R.id.small_brush);
            smallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawingView.setStrokeWidthDp( smallSize);
                    drawingView.setSize(smallSize);
                    drawingView.setEraser(false);

                    brushDialog.dismiss();
                }
            });
            ImageButton mediumBtn =
                    brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawingView.setStrokeWidthDp(mediumSize);
                    drawingView.setSize(mediumSize);
                    drawingView.setEraser(false);

                    brushDialog.dismiss();
                }
            });
            ImageButton largeBtn =
                    brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawingView.setStrokeWidthDp(largeSize);
                    drawingView.setSize(largeSize);
                    drawingView.setEraser(false);
                    brushDialog.dismiss();
                }
            });
            brushDialog.show();
        } else if (view.getId() == R.id.erase_btn) {
            mode=0;
            final Dialog brushDialog = new Dialog(this);
            brushDialog.setTitle("Select Eraser size:");
            brushDialog.setContentView(R.layout.brush_chooser1);
            // The eraser buttons change only the stroke width, not the stored size, so tapping a
            // swatch afterwards restores the last brush size chosen.
            ImageButton smallBtn = brushDialog.findViewById(R.id.small_brush);
            smallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawingView.setEraser(true);
                    drawingView.setStrokeWidthDp(smallSize);
                    brushDialog.dismiss();
                }
            });
            ImageButton mediumBtn =
                    brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawingView.setEraser(true);
                    drawingView.setStrokeWidthDp( mediumSize);
                    brushDialog.dismiss();
                }
            });
            ImageButton largeBtn =
                    brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawingView.setEraser(true);
                    drawingView.setStrokeWidthDp(largeSize);
                    brushDialog.dismiss();
                }
            });
            brushDialog.show();
        } else if (view.getId() == R.id.new_btn) {
            mode=0;
            AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
            newDialog.setTitle("New drawing");
            newDialog.setMessage("Start new drawing (you will lose the current drawing)?");
            // Yes clears the canvas, resets the background to opaque white, reinitialises the
            // paints and sets the stroke to the large size. Cancel leaves the drawing untouched.
            newDialog.setPositiveButton("Yes", new DialogInterface.
                    OnClickListener() {
                public void onClick(DialogInterface
                                            dialog, int which) {
                    drawingView.clearCanvas();
                    drawingView.setBackgroundColor(Color.parseColor("#ffffffff"));
                    drawingView.initPaints();
                    drawingView.setStrokeWidthDp(largeSize);

                    dialog.dismiss();
                }
            });
            newDialog.setNegativeButton("Cancel", new DialogInterface.
                    OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int which) {
                    dialog.cancel();
                }
            });
            newDialog.show();
        } else if (view.getId() == R.id.save_btn) {
            mode=0;
            AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
            saveDialog.setTitle("Save drawing");
            saveDialog.setMessage("Save drawing to device Gallery?");
            saveDialog.setPositiveButton("Yes", new DialogInterface.
                    OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    drawingView.setDrawingCacheEnabled(true);
                File sdCardDirectory = Environment.getExternalStorageDirectory();
                File dir = new File(sdCardDirectory.getAbsolutePath() +"/DrawingImages1/");
                // If the directory can't be created, opening the FileOutputStream below throws,
                // and the catch shows the failure toast.
                dir.mkdirs();
                // Renders the view into a new ARGB_8888 bitmap of the view's current size, so the
                // saved image shows the background as well as the strokes.
                Bitmap bmp = android.graphics.Bitmap.
                            createBitmap(drawingView.getWidth(), drawingView.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bmp);
                            // Lays the view out again at its current bounds, which leaves its
                            // position unchanged, before it is drawn onto the bitmap's canvas.
                            drawingView.layout(drawingView.getLeft(), drawingView.getTop(),
                                    drawingView.getRight(), drawingView.getBottom());
                            drawingView.draw(canvas);
                            // The suffix is the save time in milliseconds, e.g.
                            // Savedimg11-1765880000000.jpeg, stored in DrawingImages1 under external
                            // storage, so a later save never overwrites an earlier one.
                            String imageNameToSave="Savedimg11"+"-"+System.currentTimeMillis()+".jpeg";
                            File file=new File(dir,imageNameToSave);
                         try {
                             OutputStream fout = new FileOutputStream(file);
                             // Quality 100 is the highest JPEG quality. Any exception while
                             // opening, writing or closing the stream ends in the failure toast
                             // instead.
                             bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                             fout.flush();
                             fout.close();
                             Toast.makeText(Drawing.this.getApplication(), "Image Stored in SD card successfully", Toast.LENGTH_LONG).show();
                         }
                         catch(Exception e){
                             Toast.makeText(Drawing.this.getApplication(), "Image could not be saved", Toast.LENGTH_LONG).show();
                         }
                            drawingView.destroyDrawingCache();
                }
            });
            saveDialog.setNegativeButton("Cancel", new DialogInterface.
                    OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            saveDialog.show();
        }else if(view.getId()==R.id.opacity_btn){
            mode=0;
            // The seek bar runs from 0 to 100 and starts at the view's current alpha percent.
            // Dragging only updates the label; the value reaches the view only when OK is pressed.
            final Dialog opacityDialog = new Dialog(Drawing.this);
            opacityDialog.setTitle("Opacity level:");
            opacityDialog.setContentView(R.layout.opacity_chooser);
            final TextView opacityText =
                    opacityDialog.findViewById(R.id.opq_txt);
            final SeekBar opacitySeek =
                    opacityDialog.findViewById(R.id.opacity_seek);
            opacitySeek.setMax(100);
            int curOpacity = drawingView.getAlphaPercent();
            opacityText.setText(curOpacity + "%");
            opacitySeek.setProgress(curOpacity);
            opacitySeek.setOnSeekBarChangeListener(new
                                                           SeekBar.OnSeekBarChangeListener() {
                                                               @Override
                                                               public void onProgressChanged(SeekBar
                                                                                                     seekBar, int progress, boolean fromUser) {
                                                                   opacityText.setText(Integer.toString(progress) + "%");
                                                               }

                                                               @Override
                                                               public void onStartTrackingTouch(SeekBar
                                                                                                        seekBar) {
                                                               }

                                                               @Override
                                                               public void onStopTrackingTouch(SeekBar
                                                                                                       seekBar) {
                                                               }
                                                           });
            Button opacityBtn = opacityDialog.findViewById(R.id.opq_ok);
            opacityBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                   drawingView.setOpacity(opacitySeek.getProgress());

                    opacityDialog.dismiss();
                }});
            opacityDialog.show();
            // Called after show() so the dialog window spans the full width, with its height
            // fitting the content.
            opacityDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        else if(view.getId()==R.id.shape){
            mode=0;
            // Switches the view to an opaque black background, then hands the canvas field to
            // applyBlur.
            drawingView.setBackgroundColor(Color.parseColor("#FF000000"));
            drawingView.applyBlur(canvas);
        }else if(view.getId()==R.id.magic) {
            // The magic tool turns the eraser off and sets mode to 1. Unlike the other branches,
            // it opens no dialog.
            drawingView.setEraser(false);mode=1;}

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
         drawingView = findViewById(R.id.drawing);

        Bundle extras  = getIntent().getExtras();
        activityType=extras.getInt("activity");
       path=extras.getString("path");
       position=extras.getInt("position");
        //check for activity type
        if(activityType==2){
            // Decodes the file at path and shows it as the view's background, then toasts the
            // path.
            Bitmap picture=BitmapFactory.decodeFile(path);
            BitmapDrawable background = new BitmapDrawable(this.getResources(), picture);
            drawingView.setBackground(background);
            Toast.makeText(getApplicationContext(), path, Toast.LENGTH_SHORT).show();
        }
     Display display =getWindowManager().getDefaultDisplay();
      int  w=display.getWidth();
      int h=display.getHeight();


        rootLayout=findViewById(R.id.main_layout);

        LinearLayout paintLayout = findViewById(R.id.paint_colors);
        mainLayout=findViewById(R.id.main_layout);
        // Marks the first child of paint_colors as selected at startup, so selectedPaintButton
        // matches the highlighted swatch and paintClicked can unmark it later.
        selectedPaintButton = (ImageButton)paintLayout.getChildAt(0);
        selectedPaintButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_selected));
        // getInteger returns ints, which are widened to the float fields.
        smallSize = getResources().getInteger(R.integer.small_size);
        mediumSize = getResources().getInteger(R.integer.medium_size);
        largeSize = getResources().getInteger(R.integer.large_size);
        drawButton = findViewById(R.id.draw_btn);
        opacityButton = findViewById(R.id.opacity_btn);
        opacityButton.setOnClickListener(this);
        drawButton.setOnClickListener(this);
       // The starting stroke is the medium width. setSize isn't called here, so getSize still
       // returns whatever the DrawingView starts with.
       drawingView.setStrokeWidthDp(mediumSize);
        newButton = findViewById(R.id.new_btn);
        newButton.setOnClickListener(this);
        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);
        magicButton = findViewById(R.id.magic);
        magicButton.setOnClickListener(this);
        shapeButton = findViewById(R.id.shape);
        shapeButton.setOnClickListener(this);
        eraseButton = findViewById(R.id.erase_btn);
        eraseButton.setOnClickListener(this);
    }


        
    /**
     * Every swatch tap turns the eraser off and restores the stroke width from getSize, even when
     * the already selected swatch is tapped again. Only a different swatch changes the colour,
     * taken from its tag as a hex string, and moves the highlight.
     */
    public void paintClicked(View view) {
        drawingView.setEraser(false);
        drawingView.setStrokeWidthDp(drawingView.getSize());

        if (view != selectedPaintButton) {
            ImageButton imgView = (ImageButton) view;
            String colorTag = view.getTag().toString();
            drawingView.setColorHex(colorTag);

            imgView.
                    setImageDrawable(getResources().getDrawable(R.drawable.paint_selected));
            selectedPaintButton.
                    setImageDrawable(getResources().getDrawable(R.drawable.paint));
            selectedPaintButton = (ImageButton) view;
        }
    }


}
