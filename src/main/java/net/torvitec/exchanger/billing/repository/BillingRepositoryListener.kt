/*
 * Receives BillingRepository outcomes: a purchase list on success, a failure signal with no
 * detail, and each consumed token with its time.
 */
package net.torvitec.exchanger.billing.repository

import com.android.billingclient.api.Purchase
import java.time.Instant

interface BillingRepositoryListener {
    fun onPurchasesUpdatedSuccess(purchases: List<Purchase>)
    fun onPurchasesUpdatedFailure()
    fun onConsumed(token: String, time: Instant)
}
