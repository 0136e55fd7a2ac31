package com.android.billingclient.api;

/** Stand-in for Google Play Billing (not served here): the state of the store connection. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
