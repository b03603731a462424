/*
 * Works out which ad-removal entitlement applies and publishes it through entitlementLiveData.
 * update() tries the sources in order: a detected legacy app, then a locally stored temp pass,
 * then the billing repository's purchases. The repository's results come back through the
 * BillingRepositoryListener overrides. A purchased pass that has passed its one-year expiry is
 * consumed, and onConsumed turns it into a stored temp pass. On the next update() that temp pass
 * is found before billing is queried. expiryLiveData fires only when a stored temp pass is found
 * to be expired.
 */
package net.torvitec.exchanger.activity.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState

import java.time.Clock
import java.time.Instant

import net.torvitec.domain.entity.billing.entitlement.Entitlement
import net.torvitec.domain.entity.billing.entitlement.EntitlementType
import net.torvitec.domain.entity.billing.entitlement.TempPass
import net.torvitec.domain.entity.Product
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.notification.NotifyUserInteractor
import net.torvitec.exchanger.billing.expiry.ExpiryChecker
import net.torvitec.exchanger.billing.manager.EntitlementDao
import net.torvitec.exchanger.billing.repository.BillingRepository
import net.torvitec.exchanger.billing.repository.BillingRepositoryListener
import net.torvitec.exchanger.config.LegacyAppDetector
import net.torvitec.exchanger.domain.entity.notification.UnableFetchProductInformation
import net.torvitec.exchanger.infrastructure.system.service.LogService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.livedata.EntitlementExpiryEvent
import net.torvitec.exchanger.livedata.NonNullMutableLiveData
import net.torvitec.exchanger.util.misc.CoroutinesSugar

class BillingViewModel(private val clock: Clock,
                       private val logService: LogService,
                       private val eventTelemetryService: CustomEventTelemetryService,
                       private val notifyUserInteractor: NotifyUserInteractor,
                       private val billingRepository: BillingRepository,
                       private val expiryChecker: ExpiryChecker,
                       private val legacyAppDetector: LegacyAppDetector,
                       private val entitlementDao: EntitlementDao,
                       private val product: Product) : ViewModel(), BillingRepositoryListener {

    /**
     * Starts as Uninitialized, so observers can tell that no source has answered yet.
     */
    val entitlementLiveData = NonNullMutableLiveData(Entitlement(EntitlementType.Uninitialized))
    val expiryLiveData = MutableLiveData<EntitlementExpiryEvent>()

    fun update() {
        when {
            legacyAppDetector.isPackageFound -> onLegacyAppFound()
            else -> {
                // A stored pass takes precedence over billing, so billing is not queried while an
                // unexpired pass exists.
                val pass = entitlementDao.load()
                when {
                    pass != null && !pass.isExpired(clock) -> onUnexpiredTempPassFound(pass)
                    pass != null &&  pass.isExpired(clock) -> onExpiredTempPassFound()
                    else -> billingRepository.updatePurchases()
                }
            }
        }
    }

    fun purchase(activity: Activity) {
        // Every failure path reports the same notification: a non-OK response code, or OK with no
        // INAPP entry matching product.productId. Only a match starts the purchase flow, using the
        // given activity.
        billingRepository.queryProductDetailsAsync(ProductType.INAPP, product.productId) { billingResult, productDetailsResult ->
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    val productDetails = productDetailsResult.productDetailsList.firstOrNull {
                        it.productType == ProductType.INAPP && it.productId == product.productId
                    }
                    when (productDetails) {
                        null -> notifyUserInteractor.invoke(UnableFetchProductInformation)
                        else -> billingRepository.initiatePurchase(activity, productDetails)
                    }
                }
                else -> notifyUserInteractor.invoke(UnableFetchProductInformation)
            }
        }

    }

    override fun onPurchasesUpdatedSuccess(purchases: List<Purchase>) {
        // Only the first purchase listing product.productId counts. An empty list, or one without
        // this product, means AdSupported.
        val purchase = purchases.firstOrNull { it.products.contains(product.productId) }

        when (purchase) {
            null -> onPremiumPassNotFound()
            else -> onPremiumPassFound(purchase)
        }
    }

    override fun onPurchasesUpdatedFailure() {
        eventTelemetryService.logCustomEvent(CustomEventName.EntitlementUpdateFailure)

        setEntitlement(EntitlementType.Unknown)
    }

    private fun onLegacyAppFound() {
        eventTelemetryService.logCustomEvent(CustomEventName.EntitlementLegacyFound)

        setEntitlement(EntitlementType.DonateVersion)
    }

    private fun onUnexpiredTempPassFound(tempPass: TempPass) {
        eventTelemetryService.logCustomEvent(CustomEventName.EntitlementInterstitialFound)

        setEntitlement(EntitlementType.RemoveAdsConsumed, tempPass.purchaseTime, tempPass.expiryTime)
    }

    private fun onExpiredTempPassFound() {
        entitlementDao.clear()

        eventTelemetryService.logCustomEvent(CustomEventName.EntitlementInterstitialExpired)

        setEntitlement(EntitlementType.AdSupported)

        // This is set directly, unlike entitlementLiveData, so update() must run on the main
        // thread, where LiveData.setValue is allowed.
        expiryLiveData.value = EntitlementExpiryEvent(clock.instant())

        // The pass is cleared first, so the purchase query that follows cannot find it again and
        // loop.
        billingRepository.updatePurchases()
    }

    private fun onPremiumPassNotFound() {
        eventTelemetryService.logCustomEvent(CustomEventName.EntitlementNoneFound)

        setEntitlement(EntitlementType.AdSupported)
    }

    private fun onPremiumPassFound(purchase: Purchase) {
        @PurchaseState val purchaseState = purchase.purchaseState

        // Non-purchased states, such as pending, grant nothing and skip acknowledgement.
        if (purchaseState != PurchaseState.PURCHASED) {
            logService.info("Found premium pass in unpurchased state, purchaseState: $purchaseState")

            setEntitlement(EntitlementType.AdSupported)
            return
        }

        // Acknowledgement is requested only once the state is PURCHASED, and only if it has not
        // already been done.
        if (!purchase.isAcknowledged) {
            billingRepository.acknowledgePurchase(purchase)
        }

        eventTelemetryService.logCustomEvent(CustomEventName.EntitlementPurchaseFound)

        val purchaseTime = Instant.ofEpochMilli(purchase.purchaseTime)
        // The expiry is counted from the original purchase time: purchased at T, it expires at T
        // plus removeAdsOneYearDuration.
        val expiryTime = purchaseTime.plus(AppConfig.removeAdsOneYearDuration)

        // This is published before the expiry check. An expired pass therefore briefly shows as
        // RemoveAdsPurchased until consumption reports back through onConsumed.
        setEntitlement(EntitlementType.RemoveAdsPurchased, purchaseTime, expiryTime)

        CoroutinesSugar.uiLaunch(viewModelScope) {
            if (expiryChecker.isExpired(expiryTime)) {
                // The original purchaseTime is passed along so that onConsumed can keep it in the
                // temp pass.
                billingRepository.consumePurchase(purchase.purchaseToken, purchaseTime)
            }
        }
    }

    override fun onConsumed(purchaseToken: String, purchaseTime: Instant) {
        // The temp pass expiry is counted from now, not from the purchase: consumed at instant N,
        // it expires at N plus tempPassDuration.
        val tempPassExpiry = clock.instant().plus(AppConfig.tempPassDuration)
        val tempPass = TempPass(purchaseTime, tempPassExpiry)

        // Saving the pass lets the next update() take the stored-pass branch instead of querying
        // billing.
        entitlementDao.save(tempPass)

        eventTelemetryService.logCustomEvent(CustomEventName.EntitlementPurchaseExpired)

        setEntitlement(EntitlementType.RemoveAdsConsumed, purchaseTime, tempPassExpiry)
    }

    override fun onCleared() {
        super.onCleared()

        // The repository is released together with the ViewModel.
        billingRepository.destroy()
    }

    private fun setEntitlement(entitlementType: EntitlementType) {
        // The value is assigned inside a coroutine on viewModelScope, not directly. Listener
        // callbacks therefore update LiveData the same way as update(), and the update is tied to
        // the ViewModel's lifetime.
        CoroutinesSugar.uiLaunch(viewModelScope) {
            entitlementLiveData.value = Entitlement(entitlementType)
        }
    }

    /**
     * Same as the overload above, but the entitlement also carries purchase and expiry instants.
     */
    private fun setEntitlement(entitlementType: EntitlementType, purchaseDate: Instant, expiryDate: Instant) {
        CoroutinesSugar.uiLaunch(viewModelScope) {
            entitlementLiveData.value = Entitlement(entitlementType, purchaseDate, expiryDate)
        }
    }
}
