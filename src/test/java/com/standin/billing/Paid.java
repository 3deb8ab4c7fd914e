package com.standin.billing;

/** Test-only switch for the billing stand-in's paid state. */
public class Paid {
    public static void set(boolean value) {
        BillingService.paid = value;
    }
}
