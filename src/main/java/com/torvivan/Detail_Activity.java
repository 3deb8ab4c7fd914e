/*
 * Shows one item at a time from a chosen learning set, made of pictures, labels and sound clips
 * that share a position index, and plays its sound, with swipes or buttons moving through the set.
 * onCreate picks the three parallel arrays from the "index_point" extra and the start position
 * from "index", then showImageAndPlay displays and voices the item. Ticking the draw-mode box
 * starts a flip animation and builds a bitmap with the item's label drawn large in green as the
 * layout background, plus a DrawingView2 the child traces over; onAnimationEnd swaps the content
 * at mid-flip and turns it back. In draw mode swipes are off, so next and previous rebuild the
 * tracing page through showDrawingMode.
 */
package com.torvivan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.torvivan.bengalikidsapp.R;

/**
 * The activity itself serves as the switcher's view factory, the click handler for the navigation
 * buttons, the swipe listener and the flip-animation listener, so all of these share the fields
 * below.
 */
public class Detail_Activity extends Activity implements ViewSwitcher.ViewFactory, android.view.View.OnClickListener, View.OnTouchListener, Animation.AnimationListener {
    private ImageSwitcher imageSwitcher;
    CheckBox muteBox;
    AudioManager audioManager;
    MediaPlayer mediaPlayer;
    /**
     * Position shared by images, labels and soundIds; showNext and showPrevious keep it within 0
     * to images.length() - 1.
     */
    int index;

    int gridType;
    CheckBox drawModeBox;
    String[] labels;
    /**
     * Raw sound resources in the same order as images; must hold at least as many entries as
     * images, since any index reachable through images is also used here.
     */
    int[] soundIds;
    TypedArray images;
    ImageView btnBack;
    ImageView btnNext;
    ImageView btnPrevious;
    ImageView btnPlaySound;
    ImageView colourButton;
    ImageView rotateButton;
    /**
     * X positions of the last touch down and up on the switcher, compared in onTouch to tell a
     * left swipe from a right one.
     */
    float touchDownX;
    float touchUpX;
    Animation slideInLeftAnim;
    Animation slideInRightAnim;
    Animation toMiddleAnim;
    Animation fromMiddleAnim;
    Bundle intentExtras;
    /**
     * Layout behind the switcher whose background carries the green guide label in draw mode.
     */
    LinearLayout surfaceLayout;

    Canvas canvas;
    /**
     * Backing store for canvas, sized to the switcher so the guide label lines up with the drawing
     * view laid over it.
     */
    Bitmap bitmap;
    /**
     * Current tracing surface; a new one replaces it each time the tracing page is rebuilt, and
     * the colour picker recolours its paint.
     */
    DrawingView2 drawView;

    SharedPreferences prefs;
    int savedIndex;

    @SuppressLint("WrongConstant")
    private void showNext() {
        // With 11 items the last index is 10, so at 10 the end toast is shown and the index stays
        // put.
        if(index < (images.length()-1)) {
            ++index;
            // The box decides which page is rebuilt for the new index: a fresh tracing page or the
            // picture with its sound.
            if(drawModeBox.isChecked()) {
                showDrawingMode();
            } else {
                showImageAndPlay();
            }
        } else {
            Toast.makeText(getApplication(), "अंतिम", 40).show(); // for end mesage
        }
    }

    @SuppressLint("WrongConstant")
    private void showPrevious() {
        // At index 0 the first-item toast is shown and nothing else changes.
        if(index > 0) {
            --index;
            if(drawModeBox.isChecked()) {
                showDrawingMode();
            } else {
                showImageAndPlay();
            }
        } else {
            Toast.makeText(getApplication(), "पहला", 40).show();//for start message
        }
    }

    /**
     * Puts the current item's picture in the switcher and plays its clip. The previous player is
     * released first, so only one clip sounds at a time and its native resources are freed before
     * a new player is made.
     */
    public void showImageAndPlay() {
        imageSwitcher.setImageDrawable(images.getDrawable(index));
        if(mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this.getApplication(), soundIds[index]);
        mediaPlayer.start();
    }

    /**
     * Rebuilds the tracing page for the current index: clears the switcher, paints a white bitmap
     * the size of the switcher with the label centred in green, sets it as the background of
     * surfaceLayout and adds a new DrawingView2 of the same size over it. The switcher must
     * already be laid out, since Bitmap.createBitmap rejects a width or height of zero.
     */
    public void showDrawingMode() {
        // ugly hack to get blank canvas appeared
        imageSwitcher.removeAllViews();
        // Removing the swipe listener lets finger strokes reach the drawing view instead of paging
        // through items.
        imageSwitcher.setOnTouchListener(null);

        int width = imageSwitcher.getWidth();
        int height = imageSwitcher.getHeight();
        surfaceLayout = findViewById(R.id.surfaceview);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        // draw default text in another colour
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GREEN);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is two thirds of the width, e.g. 600 px on a 900 px wide switcher.
        textPaint.setTextSize((width*2)/3);
        int x = canvas.getWidth() / 2;
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to centre the glyphs vertically; with height 600, ascent -80 and descent 20 the baseline
        // is 300 + 30 = 330.
        int y = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)) ;
       
         canvas.drawText(labels[index], x, y, textPaint);
       
        surfaceLayout.setBackground(new BitmapDrawable(bitmap));


        drawView = new DrawingView2(this, width, height);  // create new drawingView
        // Both buttons stay enabled so the child can still move between items while tracing.
        btnNext.setEnabled(true);
        btnPrevious.setEnabled(true);
        imageSwitcher.addView(drawView);
    }

    @Override
    public View makeView() {
        // Called by the switcher to create its child views; FIT_XY stretches each picture to fill
        // the whole switcher regardless of its aspect ratio.
        ImageView view = new ImageView(getApplication());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ImageSwitcher.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return view;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }
    /**
     * This is the second half of the draw-mode flip. When toMiddleAnim ends the switcher is
     * edge-on, so its content is swapped here and fromMiddleAnim turns it back. The draw-mode box
     * picks the content, so a box restored checked after recreation still flips the right way.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // Only the end of the first half needs handling; the end of fromMiddleAnim needs no
            // action.
            if (animation == toMiddleAnim) {
                if (drawModeBox.isChecked()) {
                    // drawView was built by the draw-mode click handler before this animation
                    // ended. Next or previous during the flip has already added a fresh one.
                    if (drawView.getParent() == null)
                        imageSwitcher.addView(drawView);
                } else {
                    // Back in picture mode, the current picture goes into the ImageViews that the
                    // factory recreated in the draw-mode click handler.
                    imageSwitcher.setImageDrawable(images.getDrawable(index));
                }
                // Clearing the finished half before starting the second keeps the two animations
                // from stacking on the switcher.
                imageSwitcher.clearAnimation();
                imageSwitcher.setAnimation(fromMiddleAnim);
                imageSwitcher.startAnimation(fromMiddleAnim);
            }
        } catch(Exception e){}
    }
        

    @Override
    public void onBackPressed() {
        // super finishes this activity, and SubTaskActivity is then started explicitly as the
        // screen to return to.
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        Intent intent = new Intent(Detail_Activity.this, SubTaskActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The back button releases the player and opens SubTaskActivity, but unlike onBackPressed
        // it does not finish this activity.
        if (view == btnBack) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            Intent intent = new Intent(Detail_Activity.this, SubTaskActivity.class);
            startActivity(intent);
        }
        else if (view == btnNext) {
            showNext();
        }
        else if (view == btnPrevious) {
            showPrevious();
        }
        else if (view == btnPlaySound) {
            // Replays the current item's clip from the start by creating a new player, releasing
            // the old one first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this.getApplication(), soundIds[index]);
            mediaPlayer.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        savedIndex = prefs.getInt("index", 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_);

        imageSwitcher = findViewById(R.id.imageSwitcher1);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        intentExtras = getIntent().getExtras();
        // Start position within the chosen set; the launching intent must supply extras holding
        // this value.
        index = intentExtras.getInt("index");
        gridType = intentExtras.getInt("grid");
        rotateButton = findViewById(R.id.bb);
        colourButton = findViewById(R.id.colour);

        btnBack = findViewById(R.id.btnback);
        btnNext = findViewById(R.id.btnnext);
        btnPrevious = findViewById(R.id.btnprevious);
        btnPlaySound = findViewById(R.id.btnplaysound);
        drawModeBox = findViewById(R.id.checkBox2);
        muteBox = findViewById(R.id.checkBox1);


        // load animations
        slideInLeftAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideInRightAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        toMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.to_middle);
        fromMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.from_middle);
        // The activity listens to both halves of the flip, while onAnimationEnd reacts only to
        // toMiddleAnim.
        toMiddleAnim.setAnimationListener(this);
        fromMiddleAnim.setAnimationListener(this);

        btnBack.setOnClickListener(this);
        btnPlaySound.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        imageSwitcher.setOnTouchListener(this);
        // The colour and rotate buttons stay hidden until the draw-mode box is clicked.
        colourButton.setVisibility(ImageView.GONE);
        colourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the OK button applies a colour, setting the stroke colour of the current
                // drawing view; live selection and cancel change nothing.
                ColorPickerDialogBuilder.with(Detail_Activity.this)
                        .setTitle("Choose color")
                        .initialColor(Color.RED)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                               drawView.paint.setColor(selectedColor);

                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        } )
                        .build()
                        .show();
            }
        });


        rotateButton.setVisibility(ImageView.GONE); // initially hide
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Spins the button and rebuilds the tracing page for the same index, which
                    // discards the strokes by replacing the drawing view with a new one.
                    Animation myAnim = AnimationUtils.loadAnimation(getApplication(), R.animator.rotate);
                    rotateButton.startAnimation(myAnim);
                    showDrawingMode();
            }
        });


        // index_point selects the set: 0 loads the swar arrays with 11 clips, 1 vyanjan with 35, 2
        // the English alphabet with 26 and 3 numbers with 20; any other value leaves images,
        // labels and soundIds unset.
        int itemSet = getIntent().getIntExtra("index_point" , 0);
        if(itemSet == 0) {                                                        //for swars
            images = getResources().obtainTypedArray(R.array.marathi1);
            labels = getResources().getStringArray(R.array.swar);
            soundIds = new int[]{
                    R.raw.kswar1,
                    R.raw.kswar2,
                    R.raw.kswar3,
                    R.raw.kswar4,
                    R.raw.kswar5,
                    R.raw.kswar6,
                    R.raw.kswar7,
                    R.raw.kswar8,
                    R.raw.kswar9,
                    R.raw.kswar10,
                    R.raw.kswar11};

        }
       // Value 0 was handled by the check above, so this chain only covers the other three sets.
       if(getIntent().getIntExtra("index_point" , 0)==1) {              //for vyanjan subtask
            
             images = getResources().obtainTypedArray(R.array.marathi2);
             labels = getResources().getStringArray(R.array.vyanjan);
             soundIds = new int[]{
                     R.raw.kvanj1,
                     R.raw.kvanj2,
                     R.raw.kvanj3,
                     R.raw.kvanj4,
                     R.raw.kvanj5,
                     R.raw.kvanj6,
                     R.raw.kvanj7,
                     R.raw.kvanj8,
                     R.raw.kvanj9,
                     R.raw.kvanj10,
                     R.raw.kvanj11,
                     R.raw.kvanj12,
                     R.raw.kvanj13,
                     R.raw.kvanj14,
                     R.raw.kvanj15,
                     R.raw.kvanj16,
                     R.raw.kvanj17,
                     R.raw.kvanj18,
                     R.raw.kvanj19,
                     R.raw.kvanj20,
                     R.raw.kvanj21,
                     R.raw.kvanj22,
                     R.raw.kvanj23,
                     R.raw.kvanj24,
                     R.raw.kvanj25,
                     R.raw.kvanj26,
                     R.raw.kvanj27,
                     R.raw.kvanj28,
                     R.raw.kvanj29,
                     R.raw.kvanj30,
                     R.raw.kvanj31,
                     R.raw.kvanj32,
                     R.raw.kvanj33,
                     R.raw.kvanj34,
                     R.raw.kvanj35};
        }
        else if(getIntent().getIntExtra("index_point" , 0)==2) {  //for english alphabets
            images = getResources().obtainTypedArray(R.array.image1);
            labels = getResources().getStringArray(R.array.enslishalpha);
            
            soundIds = new int[] {
                    R.raw.alpha,
                    R.raw.alphb,
                    R.raw.alphc,
                    R.raw.alphd,
                    R.raw.alphe,
                    R.raw.alphf,
                    R.raw.alphg,
                    R.raw.alphh,
                    R.raw.alphi,
                    R.raw.alphj,
                    R.raw.alphk,
                    R.raw.alphl,
                    R.raw.alphm,
                    R.raw.alphn,
                    R.raw.alpho,
                    R.raw.alphp,
                    R.raw.alphq,
                    R.raw.alphr,
                    R.raw.alphs,
                    R.raw.alpht,
                    R.raw.alphu,
                    R.raw.alphv,
                    R.raw.alphw,
                    R.raw.alphx,
                    R.raw.alphy,
                    R.raw.alphz};
        }
  else if(getIntent().getIntExtra("index_point" , 0)==3) {      //for number
            images = getResources().obtainTypedArray(R.array.ujalani1);
            labels = getResources().getStringArray(R.array.number1);
            
            soundIds = new int[] {
                    R.raw.n1,
                    R.raw.n2,
                    R.raw.n3,
                    R.raw.n4,
                    R.raw.n5,
                    R.raw.n6,
                    R.raw.n7,
                    R.raw.n8,
                    R.raw.n9,
                    R.raw.n10,
                    R.raw.n11,
                    R.raw.n12,
                    R.raw.n13,
                    R.raw.n14,
                    R.raw.n15,
                    R.raw.n16,
                    R.raw.n17,
                    R.raw.n18,
                    R.raw.n19,
                    R.raw.n20};
        }


        // The factory is set only after the arrays are loaded, and showImageAndPlay then shows and
        // voices the starting item.
        imageSwitcher.setFactory(this);

        showImageAndPlay();

        muteBox.setOnClickListener(new View.OnClickListener(){  //for audio mute 
            @Override
            public void onClick(View view) {
                // Muting STREAM_MUSIC silences that stream for the whole device, which is why
                // onStop unmutes it.
                if (muteBox.isChecked())
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                else
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
        });

        drawModeBox.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                    // Both tool buttons are shown on every click; the unchecked branch below hides
                    // them again.
                    rotateButton.setVisibility(ImageView.VISIBLE);
                    colourButton.setVisibility(ImageView.VISIBLE);
                // Starting the first half of the flip here means the content built below appears
                // only when onAnimationEnd swaps it in at mid-turn.
                imageSwitcher.clearAnimation();
                imageSwitcher.setAnimation(toMiddleAnim);
                imageSwitcher.startAnimation(toMiddleAnim);
                if(drawModeBox.isChecked()) {
                    Toast.makeText(Detail_Activity.this, "यहाँ अपनी ऊंगलियोंसें शब्दोंका अनुरेखण कीजियें. ", Toast.LENGTH_SHORT).show();
                    // ugly hack to get blank canvas appeared
                    imageSwitcher.removeAllViews();
                    imageSwitcher.setOnTouchListener(null);

                    // Same construction as showDrawingMode, except that the new drawing view is
                    // not added to the switcher here.
                    int width = imageSwitcher.getWidth();
                    int height = imageSwitcher.getHeight();
                    surfaceLayout = findViewById(R.id.surfaceview);
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.WHITE);

                    // draw default text in another colour
                    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setColor(Color.GREEN);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setTextSize((width*2)/3);
                    int x = canvas.getWidth() / 2;
                    int y = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)) ;
                  
                        canvas.drawText(labels[index], x, y, textPaint);
                    
                    surfaceLayout.setBackground(new BitmapDrawable(bitmap));


                    // the view is added to the switcher when the flip animation ends
                    drawView = new DrawingView2(Detail_Activity.this, width, height);  // create new drawingView
                    btnNext.setEnabled(true);
                    btnPrevious.setEnabled(true);
                }

                else {
                    rotateButton.setVisibility(ImageView.GONE);
                    colourButton.setVisibility(ImageView.GONE);
                        // Leaving draw mode drops the drawing view, recreates the two picture
                        // views through the factory and restores swipe paging.
                        imageSwitcher.removeAllViews();
                        imageSwitcher.setFactory(Detail_Activity.this);
                        imageSwitcher.setOnTouchListener(Detail_Activity.this);
                        btnNext.setEnabled(true);
                        btnPrevious.setEnabled(true);
                }
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Unticking the box and unmuting the stream undo the device-wide mute whenever this screen
        // stops, so other apps are not left silent.
        muteBox.setChecked(false);
        if(audioManager != null)
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN must return true for the matching ACTION_UP to be delivered to this
        // listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                touchUpX = event.getX();
                // A finger moving leftwards, such as from x 400 down to 150, goes to the next
                // item; equal positions, a plain tap, change nothing.
                if (touchDownX > touchUpX) { // swipe to the left
                        showNext();
                }
                else if (touchDownX < touchUpX) { // swipe to the right
                        showPrevious();
                }
                return true;
            }
        }
        return true;
    }


}
