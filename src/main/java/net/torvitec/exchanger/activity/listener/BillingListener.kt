/*
 * Callbacks that deliver billing outcomes for locating, consuming and purchasing a premium pass;
 * failures and cancellations carry the product id, a response code and a message.
 */
package net.torvitec.exchanger.activity.listener

import net.torvitec.exchanger.domain.PremiumPass

interface BillingListener {
    fun onLocatePassNotFound(notFound: Boolean)

    fun onLocatePassFound(premiumPass: PremiumPass)

    fun onLocatePassError(productId: String, responseCode: Int, message: String)

    fun onConsumePassSuccess(success: Boolean)

    fun onConsumePassError(productId: String, responseCode: Int, message: String)

    fun onPurchasePassCancelled(productId: String, responseCode: Int, message: String)

    fun onPurchasePassSuccess(premiumPass: PremiumPass)
}
