package com.torvivan.helpers.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Events go to the log rather than to an analytics service.
 */
public class AnalyticsHelper {

    public static void logEvent(Context context, String event, String key, String value) {
        Log.i("AnalyticsHelper", event + ": " + key + "=" + value);
    }
}
