/*
 * Wraps the billing service: it reports the paid state, runs an action only when paid, and starts
 * a purchase with a completion callback.
 */
package com.torvivan.monetization.premium;

import android.app.Activity;

import com.standin.billing.BillingService;

public class PremiumHelper {

    public static boolean isPremium() {
        return BillingService.isPaid();
    }

    public static void runWithPremium(Runnable action) {
        if (isPremium()) {
            action.run();
        }
    }

    public static void launchPurchase(Activity activity, Runnable onPurchased) {
        BillingService.purchase(activity, onPurchased);
    }
}
