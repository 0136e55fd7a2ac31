/*
 * Keeps the ad-free flag in FastSave under the key midevelApplication.purchased and turns billing
 * purchases into that flag. handlePurchase acts only on PURCHASED purchases. Unacknowledged ones
 * are acknowledged, and the flag is set once the acknowledgement succeeds. Already acknowledged
 * ones set it only if they contain Appinapp_product_code.
 */
package com.midevel.fast.internet.speed.test.midevelToolClass;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;

public class MyPurchase {

    public static boolean IsPurchase() {

        // Returns false until SetPro has stored a value.
        return FastSave.getInstance().getBoolean(midevelApplication.purchased, false);
    }

    public static void SetPro(boolean pro) {
        FastSave.getInstance().saveBoolean(midevelApplication.purchased, pro);
    }

    public static void handlePurchase(BillingClient mBillingClient, Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Purchase retrieved from BillingClient#queryPurchases or your PurchasesUpdatedListener.

            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = result -> {
                Log.e("result", result.getResponseCode() + "::" + result.getDebugMessage());

                // Response code 0 is BillingResponseCode.OK; this path sets the flag without
                // checking which product was bought.
                if (result.getResponseCode() == 0) {
                    SetPro(true);
                }
            };

            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The acknowledgement is asynchronous, so the flag is not yet set when
                // handlePurchase returns.
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            } else {
                if (purchase.getProducts().contains(MyIdGet.Appinapp_product_code)) {
                    SetPro(true);
                }
            }
        }
    }
}
