package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing (not served here): the products found. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails);
}
