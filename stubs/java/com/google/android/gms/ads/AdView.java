package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads (not served here): a banner that shows a labelled placeholder. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight(adSize.getHeight());
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdListener listener = adListener != null ? adListener : new AdListener() { };
        StandInAds.load(adUnitId, () -> {
            if (!destroyed) {
                removeAllViews();
                addView(StandInAds.label(getContext(), "Stand-in banner ad: " + adUnitId));
                listener.onAdLoaded();
            }
        }, listener);
    }

    public void pause() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
