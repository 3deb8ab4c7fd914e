// Stand-in for the ad network's full-screen ad activity: a plain "Ad" screen built in code.
package com.standin.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdActivity extends Activity {
    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = InterstitialAd.current;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(this);
        text.setText("Ad");
        text.setTextSize(64);
        text.setGravity(Gravity.CENTER);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        Button remove = new Button(this);
        remove.setText("Remove ads");
        remove.setOnClickListener(v -> {
            if (ad != null && ad.listener() != null) ad.listener().onRemoveAds();
            finish();
        });
        root.addView(text);
        root.addView(close);
        root.addView(remove);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        finish();
        if (ad != null && ad.listener() != null) ad.listener().onClosed();
    }
}
