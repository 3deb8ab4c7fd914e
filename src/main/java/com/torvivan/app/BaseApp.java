package com.torvivan.app;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;
import com.torvivan.util.AdManager;
import com.torvivan.util.ads.init.AppInitializer;

public class BaseApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The string argument is passed through unchanged.
        FirebaseMessaging.getInstance().subscribeToTopic("MarathiKidsApp");
        AppInitializer.init(this);
        AdManager.execute(()->{
            // The token lookup completes asynchronously, so it is read and logged inside the
            // completion listener; a failed lookup has no token to read.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) return;
                String token = task.getResult();
                AdManager.log("FirebaseMessaging Token: " + token);
            });
        });
    }
}
