package com.facebook.ads;

/** Stand-in for Audience Network (not served here): the events of a native ad. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
