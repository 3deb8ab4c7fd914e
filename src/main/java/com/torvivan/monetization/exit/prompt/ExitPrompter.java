/*
 * Builds one exit dialog per activity up front, and show presents that same dialog each time it is
 * called.
 */
package com.torvivan.monetization.exit.prompt;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks before leaving: yes closes the app, no stays.
 */
public class ExitPrompter {
    private final AlertDialog dialog;

    private ExitPrompter(Activity activity) {
        // Yes calls finishAffinity, which finishes this activity and those below it in the task
        // with the same affinity; No only dismisses the dialog.
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", (d, which) -> activity.finishAffinity())
                .setNegativeButton("No", (d, which) -> d.dismiss())
                .create();
    }

    public static ExitPrompter create(Activity activity) {
        return new ExitPrompter(activity);
    }

    public void show() {
        dialog.show();
    }
}
