package com.torvivan.helpers.analytics;

import android.content.Context;
import android.util.Log;

/**
 * The analytics service is not rebuilt: events go to the log.
 */
public class AnalyticsHelper {

    public static void logEvent(Context context, String event, String key, String value) {
        Log.i("AnalyticsHelper", event + ": " + key + "=" + value);
    }
}
