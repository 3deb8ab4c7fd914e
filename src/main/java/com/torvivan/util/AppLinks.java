/*
 * Caches the games link from string resources in a static field and opens it in whatever app
 * handles a view intent for that link.
 */
package com.torvivan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvivan.bengalikidsapp.R;

public class AppLinks {
    private static String gamezopLink;

    /**
     * Reads the games link from the app's strings the first time only.
     */
    public static void init(Activity activity) {
        if (gamezopLink == null) {
            gamezopLink = activity.getString(R.string.gamezop_link);
        }
    }

    public static void openGamezop(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gamezopLink));
        // A context that is not an activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
