// Stand-in for the in-app billing v3 helper (com.android.vending.billing), sample code the older
// versions carried and that is not in the tree. Only what activity/delegate/BillingDelegate uses.
package com.android.vending.billing.listener;

import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;

public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
