package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): the events of a banner or native load. */
public abstract class AdListener extends AdLoadCallback<Void> {
    public void onAdLoaded() {
    }
}
