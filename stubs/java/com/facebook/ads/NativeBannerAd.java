package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network (not served here): a native banner ad. */
public class NativeBannerAd implements Ad {
    private final String placementId;
    private boolean loaded;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        StandInAds.load(this, placementId, config.listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
