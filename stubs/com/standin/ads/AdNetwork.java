// Stand-in for the ad network SDK: initialization state only.
package com.standin.ads;

import android.content.Context;

public final class AdNetwork {
    private static volatile Context appContext;

    private AdNetwork() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return appContext != null;
    }
}
