/*
 * Handles each broadcast it receives by logging one user_activity event with action=Notification,
 * without reading anything from the intent.
 */
package com.torvivan.utils.push_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvivan.helpers.analytics.AnalyticsHelper;

/**
 * Records an open from a topic notification.
 */
public class FirebaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AnalyticsHelper.logEvent(context, "user_activity", "action", "Notification");
    }
}
