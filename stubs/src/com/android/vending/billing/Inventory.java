// Stand-in for the in-app billing v3 helper (com.android.vending.billing), sample code the older
// versions carried and that is not in the tree. Only what activity/delegate/BillingDelegate uses.
package com.android.vending.billing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Inventory {
    /**
     * Nothing fills these, so every lookup misses, unlike the real class.
     */
    private final Set<String> details = new HashSet<>();
    private final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasDetails(String sku) {
        return details.contains(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
