package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads (not served here): the shared part of its loads and shows.
 * A load never touches the network; it answers later on the main thread, as the SDK does.
 * An empty ad unit id fails, as the SDK does with an invalid one.
 */
public final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /** Runs {@code loaded}, or hands {@code failed} a no-fill error, after the caller returns. */
    public static void load(String adUnitId, Runnable loaded, AdLoadCallback<?> failed) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.onAdFailedToLoad(new LoadAdError(3, "No ad config for an empty ad unit id", "stand-in"));
            } else {
                loaded.run();
            }
        });
    }

    /** A full-screen ad reports shown, then dismissed. */
    public static void show(FullScreenContentCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        MAIN.post(callback::onAdDismissedFullScreenContent);
    }

    /** The plain labelled placeholder that a banner or native ad shows. */
    public static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(120);
        return label;
    }
}
