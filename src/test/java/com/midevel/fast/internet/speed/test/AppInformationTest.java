package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.midevel.fast.internet.speed.test.midevelToolClass.MyIdGet;
import com.midevel.fast.internet.speed.test.midevelToolClass.MyPurchase;
import com.midevel.fast.internet.speed.test.midevel_activities.AppInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppInformationTest {
    @After
    public void reset() {
        BillingClient.setOwnedPurchases();
        Host.resetAds();
    }

    private static AppInformation open() {
        return Robolectric.buildActivity(AppInformation.class).setup().get();
    }

    @Test
    public void rateShareAndPrivacyOpenTheirPages() {
        AppInformation activity = open();
        activity.findViewById(R.id.cv_rate_us).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        activity.findViewById(R.id.cv_share_us).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));

        activity.findViewById(R.id.cv_privacy_policy).performClick();
        assertEquals(MyIdGet.PrivacyPolicy_id, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void buyEndsUnpaidAndTheButtonStays() {
        AppInformation activity = open();
        activity.findViewById(R.id.cv_ad_free).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(MyPurchase.IsPurchase());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_ad_free).getVisibility());
    }

    @Test
    public void ownedPurchaseHidesTheAdFreeRow() throws Exception {
        BillingClient.setOwnedPurchases(new Purchase(
                "{\"productId\":\"" + MyIdGet.Appinapp_product_code + "\",\"purchaseToken\":\"t\"}", ""));
        AppInformation activity = open();
        assertTrue(MyPurchase.IsPurchase());
        assertEquals(View.GONE, activity.findViewById(R.id.cv_ad_free).getVisibility());
    }

    @Test
    public void consentRowOnlyInsideTheEea() {
        assertEquals(View.GONE, open().findViewById(R.id.cv_consent_free).getVisibility());

        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("de");
        AppInformation activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_consent_free).getVisibility());
        activity.findViewById(R.id.cv_consent_free).performClick();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
    }

    @Test
    public void backClosesTheScreen() {
        Host.goOffline();
        AppInformation activity = open();
        activity.findViewById(R.id.rel_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
