/*
 * Receives purchase updates from the billing library, reports each response code to telemetry and
 * logs the outcome; on success it converts the purchases through PurchaseFactory and passes them
 * to the registered PurchasesListener.
 */
package net.torvitec.exchanger.billing.manager.client

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import net.torvitec.exchanger.logger.Logger
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.BillingClientEventName

class BillingClientListener(
        private val logger: Logger,
        private val telemetry: Telemetry,
        private val purchaseFactory: PurchaseFactory) : PurchasesUpdatedListener {

    /**
     * Set by setListener; while null, successful updates are converted but not delivered.
     */
    private var listener: PurchasesListener? = null

    fun setListener(listener: PurchasesListener) {
        this.listener = listener
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<com.android.billingclient.api.Purchase>?) {
        val responseCode = billingResult.responseCode

        telemetry.reportBillingClientEvent(BillingClientEventName.PurchasesUpdated, responseCode)

        // Cancellation is logged as info and other failures as error; neither reaches the
        // listener.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                logger.info("Purchases updated success")

                // The !! throws if the library sends OK with a null list.
                val updates = purchases!!.map { purchase -> purchaseFactory.fromPurchase(purchase) }
                listener?.onPurchases(updates)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> logger.info("Purchases updated user cancelled")
            else -> logger.error("Purchases updated failure, responseCode: $responseCode")
        }
    }
}
