package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Audience Network (not served here): the shared part of its loads. A load never
 * touches the network; it answers later on the main thread, as the SDK does. An empty placement
 * id fails, as the SDK does with an invalid one.
 */
final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    static void load(Ad ad, String placementId, AdListener listener, Runnable loaded) {
        MAIN.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill for an empty placement id"));
            } else {
                loaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(120);
        return label;
    }
}
