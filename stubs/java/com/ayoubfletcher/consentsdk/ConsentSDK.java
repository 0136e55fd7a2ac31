package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for ConsentSDK (not served here). The consent status is kept in the app's preferences
 * and the callbacks are answered with it; whether the user is in the EEA comes from the device's
 * country (SIM country, else locale).
 */
public class ConsentSDK {
    private static final int NON_PERSONALIZED = 0;
    private static final int PERSONALIZED = 1;
    private static final int UNKNOWN = -1;

    private static final String PREFS = "consent_sdk";
    private static final String STATUS = "consent_status";
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
            "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK",
            "SI", "ES", "SE", "IS", "LI", "NO");

    private final Context context;

    private ConsentSDK(Context context) {
        this.context = context;
    }

    public static boolean isUserLocationWithinEea(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return EEA.contains(country.toUpperCase(Locale.ROOT));
    }

    private static int getConsentStatus(Context context) {
        return prefs(context).getInt(STATUS, UNKNOWN);
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Answers at once; inside the EEA with no stored choice it asks for one first. */
    public void checkConsent(ConsentCallback callback) {
        boolean inEea = isUserLocationWithinEea(context);
        if (inEea && getConsentStatus(context) == UNKNOWN) {
            requestConsent(new ConsentStatusCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown, int consentStatus) {
                    callback.onResult(true);
                }
            });
        } else {
            callback.onResult(inEea);
        }
    }

    /** Asks the user for a choice, keeps it and answers with it. */
    public void requestConsent(ConsentStatusCallback callback) {
        boolean inEea = isUserLocationWithinEea(context);
        new AlertDialog.Builder(context)
                .setTitle("Ads and your data")
                .setMessage("Show personalized ads, or non-personalized ads only?")
                .setCancelable(false)
                .setPositiveButton("Personalized", (dialog, which) -> {
                    prefs(context).edit().putInt(STATUS, PERSONALIZED).apply();
                    callback.onResult(inEea, PERSONALIZED);
                })
                .setNegativeButton("Non-Personalized", (dialog, which) -> {
                    prefs(context).edit().putInt(STATUS, NON_PERSONALIZED).apply();
                    callback.onResult(inEea, NON_PERSONALIZED);
                })
                .show();
    }

    public abstract static class ConsentCallback {
        public abstract void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public abstract static class ConsentStatusCallback {
        public abstract void onResult(boolean isRequestLocationInEeaOrUnknown, int consentStatus);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicyUrl) {
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(context);
        }
    }
}
