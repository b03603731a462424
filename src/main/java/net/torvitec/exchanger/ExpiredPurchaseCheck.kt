/*
 * Handles at most one expired purchase per call: the first entry in the observed list is consumed
 * through the billing view model, and then the expired dialog flag is raised.
 */
package net.torvitec.exchanger

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.android.billingclient.api.Purchase

internal class ExpiredPurchaseCheck(
    private val expiredPurchases: State<List<Purchase>?>,
    private val owner: ExchangerActivity,
    private val showExpiredDialog: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // A null list and an empty list both give null here, so the dialog flag stays untouched.
        val firstExpiredPurchase = expiredPurchases.value?.firstOrNull()
        if (firstExpiredPurchase != null) {
            owner.billingViewModel.consumeExpiredPurchase(firstExpiredPurchase)
            // The flag is set only after the suspending consume call returns, so it is not set if
            // that call throws.
            showExpiredDialog.value = true
        }
    }
}
