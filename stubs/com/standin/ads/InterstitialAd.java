// Stand-in for the ad network's interstitial ad: loads on the main looper, shows AdActivity.
package com.standin.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public interface Listener {
        void onLoaded();

        void onClosed();

        void onRemoveAds();
    }

    /** The ad AdActivity is showing. */
    static InterstitialAd current;

    private final Context context;
    private Listener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(Listener l) {
        listener = l;
    }

    Listener listener() {
        return listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdNetwork.isInitialized()) return;
            loaded = true;
            if (listener != null) listener.onLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        current = this;
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
