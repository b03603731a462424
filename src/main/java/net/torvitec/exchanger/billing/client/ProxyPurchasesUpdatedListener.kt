/*
 * Implements PurchasesUpdatedListener and relays each callback to a listener registered through
 * setListener. Before relaying, every update is logged and recorded as a success or failure
 * telemetry event, chosen by whether the response code is OK.
 */
package net.torvitec.exchanger.billing.client

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import net.torvitec.exchanger.infrastructure.system.service.LogService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService

class ProxyPurchasesUpdatedListener(
        private val logService: LogService,
        private val telemetryService: CustomEventTelemetryService
) : PurchasesUpdatedListener {

    /**
     * Null until setListener runs, so updates that arrive earlier are only logged and reported,
     * then dropped. A later setListener call replaces the previous listener.
     */
    private var listener: PurchasesUpdatedListener? = null

    fun setListener(listener: PurchasesUpdatedListener) {
        this.listener = listener
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        reportTelemetryAndLogResponse(billingResult)
        // Reporting happens even when no listener is set; the purchase list, which may be null, is
        // forwarded unchanged.
        if (listener != null) listener!!.onPurchasesUpdated(billingResult, list)
    }

    private fun reportTelemetryAndLogResponse(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            logService.info("onPurchasesUpdated success, responseCode: ${result.responseCode}")
            telemetryService.logCustomEvent(CustomEventName.BillingPurchasesUpdatedSuccess)
        } else {
            logService.error("onPurchasesUpdated failure, responseCode: ${result.responseCode}")
            telemetryService.logCustomEvent(CustomEventName.BillingPurchasesUpdatedFailure)
        }
    }
}
