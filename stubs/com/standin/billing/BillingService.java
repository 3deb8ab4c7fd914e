// Stand-in for the billing service: nothing is ever bought; only test code may set paid.
package com.standin.billing;

import android.app.Activity;
import android.widget.Toast;

public final class BillingService {
    /** Package-private: only test code in this package may set it. */
    static boolean paid;

    private BillingService() {
    }

    public static boolean isPaid() {
        return paid;
    }

    public static void purchase(Activity activity, Runnable onPurchased) {
        if (paid) {
            onPurchased.run();
            return;
        }
        Toast.makeText(activity, "Purchase not completed", Toast.LENGTH_SHORT).show();
    }
}
