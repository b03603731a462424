/*
 * Runs the in-app billing flow for the one-year remove-ads product through IabHelper and reports
 * every outcome to a BillingListener. startIabSetup must run first; on success it queries the
 * inventory, and an owned purchase becomes a PremiumPass built from its purchase time. If the
 * device clock says that pass has expired, it is checked again against server time on a background
 * thread, and it is consumed only if it is still expired there. A pass that is still valid by the
 * device clock is reported as found, and one the server clock says is still valid is reported as
 * an error. purchasePass launches the purchase flow on its own, with a random developer payload.
 * The purchasable flag, which records whether product details came back, is carried through to the
 * not-found and consume-success callbacks.
 */
package net.torvitec.exchanger.activity.delegate

import androidx.appcompat.app.AppCompatActivity
import com.android.vending.billing.IabHelper
import com.android.vending.billing.IabResult
import com.android.vending.billing.Inventory
import com.android.vending.billing.Purchase
import com.android.vending.billing.listener.OnConsumeFinishedListener
import com.android.vending.billing.listener.OnIabPurchaseFinishedListener
import com.android.vending.billing.listener.OnIabSetupFinishedListener
import com.android.vending.billing.listener.QueryInventoryFinishedListener
import net.torvitec.exchanger.activity.listener.BillingListener
import net.torvitec.exchanger.domain.PremiumPass
import net.torvitec.exchanger.domain.billing.Products
import net.torvitec.exchanger.infrastructure.RandomStringGenerator
import net.torvitec.exchanger.time.timezonedb.TimeService
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class BillingDelegate(private val activity: AppCompatActivity,
                      private val iabHelper: IabHelper,
                      internal val timeService: TimeService,
                      internal val billingListener: BillingListener) {

    fun startIabSetup() {
        val listener = object : OnIabSetupFinishedListener {
            override fun onIabSetupFinished(result: IabResult) {
                // A setup failure ends the flow here; locatePass runs only after setup succeeds.
                if (result.isSuccess) {
                    locatePass()
                } else {
                    val status = result.response
                    val message = result.message
                    billingListener.onLocatePassError("startSetup", status, message)
                }
            }
        }
        iabHelper.startSetup(listener)
    }

    private fun locatePass() {
        val listener = object : QueryInventoryFinishedListener {
            override fun onQueryInventoryFinished(result: IabResult, inventory: Inventory?) {
                if (result.isSuccess) {
                    processInventory(inventory!!)
                } else {
                    val status = result.response
                    val message = result.message
                    billingListener.onLocatePassError("queryInventoryAsync", status, message)
                }
            }
        }
        // Only the one-year SKU is queried; the true argument requests product details as well,
        // which processInventory reads as purchasable.
        val productIds = listOf(Products.RemoveAdsOneYear.sku)
        iabHelper.queryInventoryAsync(true, productIds, null, listener)
    }

    fun purchasePass() {
        val listener = object : OnIabPurchaseFinishedListener {
            override fun onIabPurchaseFinished(result: IabResult, info: Purchase?) {
                if (result.isSuccess) {
                    // The pass is stamped with the purchase time the store reports for this
                    // purchase.
                    val pass = PremiumPass(info!!.purchaseTime)
                    billingListener.onPurchasePassSuccess(pass)
                } else {
                    val status = result.response
                    val message = result.message
                    // Any unsuccessful result, user cancellation or error, is reported as a
                    // cancellation along with its response code.
                    billingListener.onPurchasePassCancelled("launchPurchaseFlow", status, message)
                }
            }
        }
        // A new random payload of DeveloperPayloadSize is generated for each purchase attempt.
        val payload = RandomStringGenerator.generate(DeveloperPayloadSize)
        // "inapp" is the item type for one-time products; the product's iabRequestCode is the
        // activity request code used for this flow.
        iabHelper.launchPurchaseFlow(activity, Products.RemoveAdsOneYear.sku,
                "inapp", null, Products.RemoveAdsOneYear.iabRequestCode, listener, payload)
    }

    private fun processInventory(inventory: Inventory) {
        // This is computed before the ownership check, so both branches can pass on whether the
        // store returned details for the SKU.
        val purchasable = inventory.hasDetails(Products.RemoveAdsOneYear.sku)
        if (inventory.hasPurchase(Products.RemoveAdsOneYear.sku)) {
            val purchase = inventory.getPurchase(Products.RemoveAdsOneYear.sku)
            val pass = PremiumPass(purchase.purchaseTime)
            validatePass(pass, purchase, purchasable)
        } else billingListener.onLocatePassNotFound(purchasable)
    }

    private fun validatePass(pass: PremiumPass, purchase: Purchase, purchasable: Boolean) {
        // The local clock is checked first, so only a pass that looks expired costs a network
        // call.
        val deviceTime = System.currentTimeMillis()
        if (pass.isExpired(deviceTime)) checkServerTime(pass, purchase, purchasable) else billingListener.onLocatePassFound(pass)
    }

    // The device clock says the pass has expired; confirm against server time before consuming it.
    private fun checkServerTime(pass: PremiumPass, purchase: Purchase, purchasable: Boolean) {
        // doAsync keeps the server-time call off the UI thread; both outcomes are posted back with
        // uiThread, so listener callbacks run on the UI thread.
        doAsync {
            try {
                val serverTime = timeService.serverTime()
                uiThread { verifyExpiry(pass, purchase, purchasable, serverTime.millis) }
            } catch (ex: Exception) {
                uiThread {
                    billingListener.onConsumePassError("checkServerTime", UnusedResponse, ex.message ?: "")
                }
            }
        }
    }

    private fun verifyExpiry(pass: PremiumPass, purchase: Purchase, purchasable: Boolean, serverTime: Long) {
        // If the server clock disagrees, for example because the device clock was set forward, the
        // purchase is not consumed and the result is reported as an error.
        if (pass.isExpired(serverTime)) consumePass(purchase, purchasable) else {
            billingListener.onConsumePassError("verifyExpiry", UnusedResponse, "Not expired")
        }
    }

    private fun consumePass(purchase: Purchase, purchasable: Boolean) {
        val consumeListener = object : OnConsumeFinishedListener {
            override fun onConsumeFinished(purchase: Purchase?, result: IabResult) {
                if (result.isSuccess) {
                    // purchasable is passed along so the listener knows whether the product can be
                    // offered again.
                    billingListener.onConsumePassSuccess(purchasable)
                } else {
                    val status = result.response
                    val message = result.message
                    billingListener.onConsumePassError("consumeAsync", status, message)
                }
            }
        }
        iabHelper.consumeAsync(purchase, consumeListener)
    }

    companion object {
        /**
         * Used only as the size passed to RandomStringGenerator.
         */
        private var DeveloperPayloadSize = 128
        /**
         * The status given to onConsumePassError when the failure did not come from a billing
         * response.
         */
        private var UnusedResponse = -1
    }
}
