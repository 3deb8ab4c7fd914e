/*
 * Holds the app's one interstitial and two callbacks in static fields. loadAd creates the ad,
 * attaches a listener and loads it. Closing the ad runs the state callback and removing ads runs
 * the purchase callback, each only if set. Both then load a new ad, so one is prepared for the
 * next showing. isAdReady is false until loadAd has run and the ad reports that it is loaded.
 */
package com.torvivan.util;

import android.content.Context;
import android.util.Log;

import com.standin.ads.InterstitialAd;

/**
 * Background work, logging and the one interstitial ad of the app.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static InterstitialAd interstitial;
    private static Runnable stateListener;
    private static Runnable purchaseListener;

    public static void execute(Runnable task) {
        // Each call starts a new thread; tasks are not queued and threads are not reused.
        new Thread(task).start();
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void setStateListener(Runnable listener) {
        // Replaces any earlier listener, and passing null turns the callback off.
        stateListener = listener;
    }

    public static void setPurchaseListener(Runnable listener) {
        purchaseListener = listener;
    }

    /**
     * Creates the interstitial and loads it; after each close it runs the state listener, after
     * "Remove ads" the purchase listener, and then loads the next one.
     */
    public static void loadAd(Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setListener(new InterstitialAd.Listener() {
            @Override
            public void onLoaded() {
                log("Interstitial loaded");
            }

            @Override
            public void onClosed() {
                if (stateListener != null) {
                    stateListener.run();
                }
                interstitial.load();
            }

            @Override
            public void onRemoveAds() {
                if (purchaseListener != null) {
                    purchaseListener.run();
                }
                interstitial.load();
            }
        });
        interstitial.load();
    }

    public static boolean isAdReady() {
        return interstitial != null && interstitial.isLoaded();
    }

    public static void showAd() {
        interstitial.show();
    }

    public static boolean isReady() {
        return isAdReady();
    }

    public static void show() {
        showAd();
    }
}
