/*
 * Implements GooglePlayBillingClient by forwarding each call to a Play BillingClient, reporting
 * every operation's response code to telemetry and logging success or failure. Calls that take a
 * callback wrap the caller's listener, so telemetry and logging run first and the result is then
 * passed on unchanged. Query results are converted from library purchases into the app's Purchase
 * type, and launchBillingFlow turns the app's BillingFlowParams into the library's builder-made
 * params. The proxy keeps no state of its own, and readiness is read straight from the wrapped
 * client.
 */
package net.torvitec.exchanger.billing.manager.client

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ConsumeResponseListener
import net.torvitec.exchanger.logger.Logger
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.BillingClientEventName
import org.joda.time.Instant

class ProxyGooglePlayBillingClient(
        private val logger: Logger,
        private val telemetry: Telemetry,
        private val billingClient: BillingClient) : GooglePlayBillingClient {

    override fun isReady() = billingClient.isReady

    /**
     * Wraps the caller's listener instead of passing it through, so each setup result and
     * disconnect is reported before the caller sees it.
     */
    override fun startConnection(listener: BillingClientStateListener) = billingClient.startConnection(object : BillingClientStateListener {

        override fun onBillingSetupFinished(responseCode: Int) {
            telemetry.reportBillingClientEvent(BillingClientEventName.StartConnection, responseCode)

            if (responseCode == BillingClient.BillingResponse.OK) {
                logger.info("Start connection success")
            } else {
                logger.error("Start connection failure, responseCode: $responseCode")
            }

            // Forwarded for success and failure alike; the caller decides what a non-OK code
            // means.
            listener.onBillingSetupFinished(responseCode)
        }

        override fun onBillingServiceDisconnected() {
            telemetry.reportBillingClientEvent(BillingClientEventName.Disconnected)
            logger.info("Disconnected")
            listener.onBillingServiceDisconnected()
        }
    })

    /**
     * Telemetry and logging follow the close call, and there is no response code to report here.
     */
    override fun endConnection() {
        billingClient.endConnection()

        telemetry.reportBillingClientEvent(BillingClientEventName.EndConnection)
        logger.info("End connection")
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {

        // Fully qualified because this package defines its own BillingFlowParams with the same
        // simple name.
        val billingParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                .setSku(params.sku)
                .setType(params.skuType)
                .build()

        val responseCode = billingClient.launchBillingFlow(activity, billingParams)

        telemetry.reportBillingClientEvent(BillingClientEventName.LaunchBillingFlow, responseCode)
        if (responseCode == BillingClient.BillingResponse.OK) {
            logger.info("Launch billing flow success")
        } else {
            logger.error("Launch billing flow failure, responseCode: $responseCode")
        }

        return responseCode
    }

    override fun queryPurchases(skuType: String): PurchasesResult {
        val result = billingClient.queryPurchases(skuType)

        telemetry.reportBillingClientEvent(BillingClientEventName.QueryPurchases, result.responseCode)

        if (result.responseCode == BillingClient.BillingResponse.OK) {
            logger.info("Query purchases success")
        } else {
            logger.error("Query purchases failure, responseCode: ${result.responseCode}")
        }

        // A null purchase list becomes an empty list, so callers always get a non-null list;
        // purchaseTime in milliseconds becomes a Joda Instant.
        val purchases = result.purchasesList?.map { purchase ->
            Purchase(
                    sku = purchase.sku,
                    purchaseTime = Instant(purchase.purchaseTime),
                    purchaseToken = purchase.purchaseToken,
                    originalJson = purchase.originalJson,
                    signature = purchase.signature) } ?: emptyList()

        return PurchasesResult(result.responseCode, purchases)
    }

    override fun consumeAsync(purchaseToken: String, listener: ConsumeResponseListener) {
        billingClient.consumeAsync(purchaseToken, object : ConsumeResponseListener {
            override fun onConsumeResponse(responseCode: Int, token: String?) {

                telemetry.reportBillingClientEvent(BillingClientEventName.ConsumeAsync, responseCode)

                if (responseCode == BillingClient.BillingResponse.OK) {
                    logger.info("Consume async success")
                } else {
                    logger.error("Consume async failure, responseCode: $responseCode")
                }

                // The token is passed through as received and may be null.
                listener.onConsumeResponse(responseCode, token)
            }
        })
    }
}
