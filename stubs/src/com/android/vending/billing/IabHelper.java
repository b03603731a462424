// Stand-in for the in-app billing v3 helper (com.android.vending.billing), sample code the older
// versions carried and that is not in the tree. Only what activity/delegate/BillingDelegate uses.
// It reaches no billing service: setup answers "billing unavailable" and so does every later call,
// so nothing is ever found or bought (the app stays unpaid).
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

import com.android.vending.billing.listener.OnConsumeFinishedListener;
import com.android.vending.billing.listener.OnIabPurchaseFinishedListener;
import com.android.vending.billing.listener.OnIabSetupFinishedListener;
import com.android.vending.billing.listener.QueryInventoryFinishedListener;

import java.util.List;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static final String UNAVAILABLE = "Billing service unavailable on device.";

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(unavailable());
    }

    /**
     * Unlike the real helper, which throws IllegalStateException before setup succeeds and answers
     * later, this call and the ones below answer "unavailable" at once.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(unavailable(), null);
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, List<String> oldSkus, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        listener.onIabPurchaseFinished(unavailable(), null);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, unavailable());
    }

    private static IabResult unavailable() {
        return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, UNAVAILABLE);
    }
}
