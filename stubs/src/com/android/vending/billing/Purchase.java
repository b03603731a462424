// Stand-in for the in-app billing v3 helper (com.android.vending.billing), sample code the older
// versions carried and that is not in the tree. Only what activity/delegate/BillingDelegate uses.
package com.android.vending.billing;

public class Purchase {
    private final String sku;
    private final long purchaseTime;
    private final String token;

    /**
     * Takes its fields directly, while the real class parses them from purchase JSON.
     */
    public Purchase(String sku, long purchaseTime, String token) {
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getToken() {
        return token;
    }
}
