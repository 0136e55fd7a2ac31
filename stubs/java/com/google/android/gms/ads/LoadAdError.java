package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): a failed load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
