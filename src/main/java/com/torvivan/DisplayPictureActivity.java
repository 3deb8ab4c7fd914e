/*
 * Displays a picture screen that closes through either its get button or the back key.
 */
package com.torvivan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.torvivan.bengalikidsapp.R;

public class DisplayPictureActivity extends Activity  {
         ImageButton getButton;

    @Override
    public void onBackPressed()
    {
        this.finish();
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_picture);
        getButton = findViewById(R.id.getbutton);

        // Finishing the activity returns to the screen beneath it in the back stack.
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayPictureActivity.this.finish();
            }
        });

    }




}
