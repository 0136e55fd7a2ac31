package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for Audience Network (not served here): renders a native banner ad as a labelled placeholder. */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50, HEIGHT_100
    }

    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return StandInAds.label(context, "Stand-in native banner ad: " + nativeBannerAd.getPlacementId());
    }
}
