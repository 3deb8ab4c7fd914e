package com.torvivan.util.ads.init;

import android.app.Application;

import com.standin.ads.AdNetwork;
import com.torvivan.util.AdManager;

public class AppInitializer {

    /**
     * Starts the ad network and loads the first interstitial.
     */
    public static void init(Application app) {
        AdNetwork.initialize(app);
        AdManager.loadAd(app);
    }
}
