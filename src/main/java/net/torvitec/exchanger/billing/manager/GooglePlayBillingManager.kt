/*
 * Runs Play billing requests through a GooglePlayBillingClient, connecting on demand, and keeps
 * only purchases whose signatures verify. Both queried and pushed purchases pass through
 * processPurchases, which filters them with Security and hands the cached list to the single
 * BillingManagerListener. Successful consumes are reported to the same listener. Both paths share
 * the cache, and only a successful query resets it.
 */
package net.torvitec.exchanger.billing.manager

import android.app.Activity

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

import java.io.IOException

import net.torvitec.exchanger.billing.manager.client.BillingFlowParams
import net.torvitec.exchanger.billing.manager.client.GooglePlayBillingClient
import net.torvitec.exchanger.billing.manager.client.Purchase
import net.torvitec.exchanger.billing.manager.client.PurchasesListener
import net.torvitec.exchanger.billing.manager.security.Security
import net.torvitec.exchanger.logger.Logger
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.BillingEventName

import org.joda.time.Instant

class GooglePlayBillingManager(private val activity: Activity,
                               private val logger: Logger,
                               private val telemetry: Telemetry,
                               private val client: GooglePlayBillingClient,
                               private val security: Security) : BillingManager, PurchasesListener {

    /**
     * Cache of verified purchases. The listener gets this same mutable list, not a copy.
     */
    private val purchases = mutableListOf<Purchase>()
    private var listener: BillingManagerListener? = null

    override fun setListener(listener: BillingManagerListener) {
        this.listener = listener
    }

    /**
     * Pushed updates are appended without clearing. For example, a cached A plus an incoming B
     * reports [A, B].
     */
    override fun onPurchases(updates: List<Purchase>) {
        telemetry.reportBillingEvent(BillingEventName.OnPurchases)
        processPurchases(updates)
    }

    override fun updatePurchases() {
        telemetry.reportBillingEvent(BillingEventName.UpdatePurchases)

        execute {
            val result = client.queryPurchases(SkuType.INAPP)
            if (result.responseCode == BillingResponseCode.OK) {
                // Clearing first makes a successful query replace the cache. On a non-OK code the
                // cache stays as it was and the listener is not called.
                purchases.clear()
                processPurchases(result.purchases)
            } else {
                logger.warn("Invalid response code from query purchases: ${result.responseCode}")
            }
        }
    }

    override fun initiatePurchase(skuId: String, billingType: String) {
        telemetry.reportBillingEvent(BillingEventName.InitiatePurchase)

        val params = BillingFlowParams(skuId, billingType)
        execute { client.launchBillingFlow(activity, params) }
    }

    override fun consumePurchase(purchaseToken: String, purchaseTime: Instant) {
        telemetry.reportBillingEvent(BillingEventName.ConsumePurchase)

        val action = ConsumeResponseListener { billingResult, _ ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                listener?.onConsumed(purchaseToken, purchaseTime)
            }
        }

        execute { client.consumeAsync(purchaseToken, action) }
    }

    override fun destroy() {
        telemetry.reportBillingEvent(BillingEventName.Destroy)

        // The connection is ended only when the client is ready; the cache and the listener are
        // kept.
        if (client.isReady()) {
            client.endConnection()
        }
    }

    private fun processPurchases(all: List<Purchase>) {

        all.forEach { purchase ->
            logger.info("Processing purchase: $purchase")
            if (hasValidSignature(purchase)) {
                purchases.add(purchase)
            }
        }

        // The listener is called even when nothing verifies, so an empty query result reports an
        // empty list.
        listener?.onUpdated(purchases)
    }

    /**
     * Runs the action at once when the client is ready. Otherwise each call starts its own
     * connection, and the action runs only if setup returns OK; on any other code it is silently
     * dropped.
     */
    private fun execute(onConnected: () -> Unit) {
        if (client.isReady()) {
            onConnected()
        } else {
            connect(onConnected)
        }
    }

    private fun connect(onConnected: () -> Unit) {
        val listener = object : BillingClientStateListener {
            // Nothing reconnects here; a later request reconnects through execute if the client is
            // not ready.
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The billing client is ready.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    onConnected()
                }
            }
        }

        client.startConnection(listener)
    }

    private fun hasValidSignature(purchase: Purchase): Boolean {
        return try {
            // apply returns the verification Boolean unchanged and reports failures along the way.
            security.verifyPurchase(purchase.originalJson, purchase.signature).apply {
                if (!this) {
                    telemetry.reportBillingEvent(BillingEventName.VerifyFailure)
                    logger.warn("Purchase has invalid signature: $purchase")
                }
            }
        } catch (e: IOException) {
            telemetry.reportBillingEvent(BillingEventName.VerifyError)
            logger.error("Error checking purchase signature", e); false
        }
    }
}
