/*
 * Decides which pass applies and switches ads on or off to match. update() checks in a fixed
 * order: an installed legacy app first, then a stored temp pass, and otherwise it asks the billing
 * manager for purchases, whose list arrives in the onUpdated listener callback. A premium purchase
 * suppresses ads, and its expiry is then checked asynchronously on uiContext. An expired purchase
 * is consumed, and onConsumed turns it into a saved temp pass. Every outcome reports the current
 * pass, or null, through notifyPass.
 */
package net.torvitec.exchanger.billing

import android.app.Activity

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import net.torvitec.exchanger.activity.ads.AdsEntitlement
import net.torvitec.exchanger.activity.ads.BannerAdManager
import net.torvitec.exchanger.activity.ads.RemoveAdsManager
import net.torvitec.exchanger.activity.dialog.ExpiryDialogManager
import net.torvitec.exchanger.billing.expiry.ExpiryChecker
import net.torvitec.exchanger.billing.manager.BillingManager
import net.torvitec.exchanger.billing.manager.BillingManagerListener
import net.torvitec.exchanger.billing.manager.TempPassManager
import net.torvitec.exchanger.billing.manager.client.Purchase
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.config.LegacyAppDetector
import net.torvitec.exchanger.domain.billing.Products
import net.torvitec.exchanger.domain.pass.LegacyPass
import net.torvitec.exchanger.domain.pass.Pass
import net.torvitec.exchanger.domain.pass.PremiumPass
import net.torvitec.exchanger.domain.pass.TempPass
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.BillingEventName

import org.joda.time.Instant

class GooglePlayPassManager(
        private val activity: Activity,
        private val telemetry: Telemetry,
        private val billingManager: BillingManager,
        private val bannerAdManager: BannerAdManager,
        private val removeAdsManager: RemoveAdsManager,
        private val expiryChecker: ExpiryChecker,
        private val expiryDialogManager: ExpiryDialogManager,
        private val legacyAppDetector: LegacyAppDetector,
        private val tempPassManager: TempPassManager,
        private val uiContext: CoroutineContext,
        private val notifyPass: (Pass?) -> Unit

) : PassManager, BillingManagerListener {

    /**
     * The same sku is used to start a purchase and to pick the matching purchase in onUpdated.
     */
    private val product = Products.RemoveAdsOneYear

    override fun update() {
        when {
            legacyAppDetector.isPackageFound -> onLegacyAppFound()
            else -> {
                val pass = tempPassManager.load()
                when {
                    // The third branch handles the case where no temp pass is stored.
                    pass != null && pass.isExpired.not() -> onUnexpiredTempPassFound(pass)
                    pass != null && pass.isExpired -> onExpiredTempPassFound()
                    else -> billingManager.updatePurchases()
                }
            }
        }
    }

    override fun purchase() {
        // The product type is passed as the literal "inapp".
        billingManager.initiatePurchase(product.sku, "inapp")
    }

    override fun destroy() {
        expiryDialogManager.dismiss()
        billingManager.destroy()
    }

    override fun onUpdated(purchases: List<Purchase>) {
        // Only the first purchase with this sku counts; an empty list or other skus lead to the
        // not-found path.
        val purchase = purchases.find { it.sku == product.sku }
        when (purchase) {
            null -> onPremiumPassNotFound()
            else -> onPremiumPassFound(purchase)
        }
    }

    private fun onLegacyAppFound() {
        telemetry.reportBillingEvent(BillingEventName.LegacyPassCreated)

        // The legacy pass is stamped with the current time, not a purchase time.
        val now = Instant.now()
        notifyPass(LegacyPass(now))

        removeAdsManager.disable()
        bannerAdManager.onAdsEntitlementUpdated(AdsEntitlement.SuppressAds)
    }

    private fun onUnexpiredTempPassFound(tempPass: TempPass) {
        telemetry.reportBillingEvent(BillingEventName.TempPassUnexpired)

        notifyPass(tempPass)

        removeAdsManager.disable()
        bannerAdManager.onAdsEntitlementUpdated(AdsEntitlement.SuppressAds)
    }

    private fun onExpiredTempPassFound() {
        // Clearing first means the next update() skips this pass and goes to the billing query.
        tempPassManager.clear()

        telemetry.reportBillingEvent(BillingEventName.TempPassExpired)

        notifyPass(null)

        removeAdsManager.enable()
        bannerAdManager.onAdsEntitlementUpdated(AdsEntitlement.DisplayAds)

        expiryDialogManager.show(activity)

        // Purchases are still queried, so an owned premium purchase can suppress ads again through
        // onUpdated.
        billingManager.updatePurchases()
    }

    private fun onPremiumPassNotFound() {
        telemetry.reportBillingEvent(BillingEventName.PassNotFound)

        notifyPass(null)

        removeAdsManager.enable()
        bannerAdManager.onAdsEntitlementUpdated(AdsEntitlement.DisplayAds)
    }

    private fun onPremiumPassFound(purchase: Purchase) {
        telemetry.reportBillingEvent(BillingEventName.PassFound)

        // Built from the purchase time; its expiryTime is what the check below uses.
        val pass = PremiumPass(purchase.purchaseTime)
        notifyPass(pass)

        removeAdsManager.disable()
        bannerAdManager.onAdsEntitlementUpdated(AdsEntitlement.SuppressAds)

        GlobalScope.async(uiContext) {
            // The Joda expiry is converted to a java.time Instant through epoch milliseconds for
            // the checker.
            val isExpired = expiryChecker.isExpired(java.time.Instant.ofEpochMilli(pass.expiryTime.millis))
            if (isExpired) {
                // Consuming the expired purchase leads to onConsumed, which replaces it with a
                // temp pass.
                billingManager.consumePurchase(purchase.purchaseToken, purchase.purchaseTime)
            }
        }
    }

    override fun onConsumed(purchaseToken: String, purchaseTime: Instant) {
        // Expiry counts from now, not from purchaseTime, so the temp pass lasts tempPassDuration
        // from the moment of consumption.
        val expiryTime = Instant.now().plus(AppConfig.tempPassDuration)
        val tempPass = TempPass(purchaseTime, expiryTime)

        // The pass is saved before anyone is notified, so a later update() finds it through
        // tempPassManager.load().
        tempPassManager.save(tempPass)

        telemetry.reportBillingEvent(BillingEventName.TempPassCreated)

        notifyPass(tempPass)
    }
}
