/*
 * Shows a full-screen start screen whose blinking play button and second tap target open
 * MainActivity once write-storage permission is held, and ask for it again otherwise. Below them
 * sits either a four-column grid of other apps or a games card, which appears only when remote
 * config enables it and a coin flip picks it. The app list comes from a JSON copy in private
 * preferences if that copy is under seven days old. Otherwise it comes from a single Firebase
 * Realtime Database read that refreshes the copy. The static permissionGranted flag links the
 * permission request, its result callback and the two click handlers.
 */
package com.torvivan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvivan.Model.OtherApps;
import com.torvivan.adapters.OtherAppsAdapter;
import com.torvivan.bengalikidsapp.R;
import com.torvivan.util.AdManager;
import com.torvivan.util.AppLinks;
import com.torvivan.utils.push_service.FirebaseBroadcastReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Splash extends AppCompatActivity {
    private SharedPreferences prefs;
    /**
     * Static, so the value outlives this activity within the process. requestStoragePermission
     * only ever sets it to true, and only the result callback can set it back to false.
     */
    private static boolean permissionGranted;
    private List<OtherApps> otherApps = new ArrayList<>();
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so Back leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        AppLinks.init(this);

        // A launch from a notification carries a "from" extra, and only this exact topic string
        // triggers the broadcast to FirebaseBroadcastReceiver.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("from") && extras.get("from").equals("/topics/MarathiKidsApp")) {
                sendBroadcast(new Intent(this, FirebaseBroadcastReceiver.class));
            }
        }

        // Checked on every launch. If permission is already granted, the flag is set without a
        // dialog; otherwise the answer arrives later in onRequestPermissionsResult.
        requestStoragePermission();
        getSupportActionBar().hide();

        prefs = getSharedPreferences("other_apps_data", Context.MODE_PRIVATE);

        Button button = findViewById(R.id.ply);
        View newView = findViewById(R.id.newView);
        TextView title = findViewById(R.id.textPlaceholder);
        newView.setOnClickListener(this::onNewViewClicked);
        // Fades the button from fully opaque to invisible over one second, then back in reverse,
        // forever, giving a two-second blink cycle.
        Animation blink = new AlphaAnimation(1.00f, 0.00f);

        blink.setDuration(1000);
        blink.setInterpolator(new LinearInterpolator());
        blink.setRepeatCount(Animation.INFINITE);
        blink.setRepeatMode(Animation.REVERSE);
        button.startAnimation(blink);

        button.setOnClickListener(this::onPlayButtonClicked);

        RecyclerView recyclerView = findViewById(R.id.crossPromoRecyclerView);
        // The grid stays hidden until loadOtherApps makes it visible, so the games branch never
        // shows an empty grid.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The games card can appear only when the remote flag is true, and then nextBoolean gives
        // it about a one-in-two chance; otherwise the app grid is used. In the games branch the
        // card's visibility is left as the layout sets it.
        if (remoteConfig.getBoolean("show_gamezop_cards")) {
            Random random = new Random();
            boolean showGamezop = random.nextBoolean();

            if (showGamezop) {
                title.setText("Play Games");
                recyclerView.setVisibility(View.GONE);
                findViewById(R.id.gamezopCardView).setOnClickListener(this::openGamezop);
            } else
                loadOtherApps(recyclerView);
        } else
            loadOtherApps(recyclerView);
    }

    private void loadOtherApps(RecyclerView recyclerView) {
        Gson gson = new Gson();

        // A missing saved_time reads as 0, so the elapsed time is huge and the copy counts as
        // expired. A clock set back before the save gives a negative elapsed time, which counts as
        // fresh. For example, a copy saved eight days ago exceeds 604,800,000 ms and is fetched
        // again.
        long savedAt = prefs.getLong("saved_time", 0);
        long elapsedMillis = new Date().getTime() - savedAt;
        // Cached list expires after seven days
        boolean isInvalid = elapsedMillis >= TimeUnit.DAYS.toMillis(7);

        recyclerView.setVisibility(View.VISIBLE);
        findViewById(R.id.gamezopCardView).setVisibility(View.GONE);

        // The network read is skipped only when the cached string is non-empty and also younger
        // than seven days.
        if (!prefs.getString("other_apps", "").isEmpty() && !isInvalid) {
            otherApps = gson.fromJson(prefs.getString("other_apps", ""), new TypeToken<ArrayList<OtherApps>>() {
            }.getType());
            OtherAppsAdapter adapter = new OtherAppsAdapter(getApplicationContext(), otherApps);
            recyclerView.setAdapter(adapter);
        } else {
            // On failure the error is only logged, which leaves the grid visible with no adapter,
            // so it shows nothing.
            FirebaseDatabase.getInstance().getReference("/BangaliKidsApp/OtherApps").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    AdManager.log("Failed to load Data." + databaseError.getMessage());
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Children are appended in database order to otherApps, which is still empty
                    // here because the cached branch did not run.
                    for (DataSnapshot value : dataSnapshot.getChildren())
                        otherApps.add(value.getValue(OtherApps.class));

                    String json = gson.toJson(otherApps);

                    // Saves the fetched list together with the current time, so later launches
                    // within seven days take the cached branch.
                    prefs.edit()
                            .putLong("saved_time", System.currentTimeMillis())
                            .putString("other_apps", json)
                            .apply();

                    OtherAppsAdapter adapter = new OtherAppsAdapter(getApplicationContext(), otherApps);
                    recyclerView.setAdapter(adapter);
                }
            });
        }
    }

    private void onNewViewClicked(View v) {
        if (permissionGranted) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else
            requestStoragePermission();
    }

    /**
     * Same check as onNewViewClicked: both tap targets lead to MainActivity only once the flag is
     * set.
     */
    private void onPlayButtonClicked(View v) {
        if (permissionGranted) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else
            requestStoragePermission();
    }

    private void openGamezop(View v) {
        AppLinks.openGamezop(this);
    }

    private void requestStoragePermission() {
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted)
            ActivityCompat.requestPermissions(
                    this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 909);
        else
            permissionGranted = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code 909 matches the one passed to requestPermissions. An empty result
        // array, as when the request is interrupted, counts as refused.
        if (requestCode == 909)
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
