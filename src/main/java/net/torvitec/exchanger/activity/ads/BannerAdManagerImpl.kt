/*
 * Combines four inputs into the two banner flags on the activity view model: the billing
 * entitlement given to onUpdate, the pass entitlement kept from onAdsEntitlementUpdated, the
 * remote AdMob switch and the trial clock. Both entry points write the saved ad-free status, so
 * whichever ran last decides what a later start falls back on.
 */
package net.torvitec.exchanger.activity.ads

import java.time.Instant
import net.torvitec.domain.entity.billing.entitlement.EntitlementType
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.application.interactor.IsWithinTrialPeriodInteractor
import net.torvitec.exchanger.application.interactor.LoadLastKnownEntitlementStatusInteractor
import net.torvitec.exchanger.application.interactor.SaveLastKnownEntitlementStatusInteractor
import net.torvitec.exchanger.config.RemoteConfig

/**
 * Ads show only when remote config enables AdMob, the trial period is over and the user holds no
 * ad-free entitlement. While billing has not answered yet (Uninitialized, Unknown) the entitlement
 * last saved here stands in for it; a known one is saved for the next start.
 */
class BannerAdManagerImpl(
    private val remoteConfig: RemoteConfig,
    private val isWithinTrialPeriodInteractor: IsWithinTrialPeriodInteractor,
    private val loadLastKnownEntitlementStatusInteractor: LoadLastKnownEntitlementStatusInteractor,
    private val saveLastKnownEntitlementStatusInteractor: SaveLastKnownEntitlementStatusInteractor
) : BannerAdManager {

    /**
     * Stays Unknown until the pass manager reports, and while Unknown it neither hides ads nor
     * changes the saved status.
     */
    private var adsEntitlement = AdsEntitlement.Unknown

    override fun onUpdate(activityViewModel: ActivityViewModel, mobileAdsInitialized: Boolean, entitlementType: EntitlementType) {
        val entitled = when (entitlementType) {
            EntitlementType.AdSupported -> false
            EntitlementType.DonateVersion,
            EntitlementType.RemoveAdsPurchased,
            EntitlementType.RemoveAdsConsumed -> true
            EntitlementType.Uninitialized,
            EntitlementType.Unknown -> null
        }
        // Only a definite answer is saved, so an Uninitialized or Unknown entitlement never
        // overwrites what an earlier start learned.
        entitled?.let { saveLastKnownEntitlementStatusInteractor.invoke(it) }

        // For example, entitlement Unknown with true last saved gives !true, so no ads.
        // AdSupported, with AdMob on, no pass suppressing ads and the trial over, gives true. The
        // && chain stops at the first false, so the trial check runs only when everything else
        // allows ads.
        val displayAds = !(entitled ?: loadLastKnownEntitlementStatusInteractor.invoke()) &&
                adsEntitlement != AdsEntitlement.SuppressAds &&
                remoteConfig.isAdmobEnabled &&
                !isWithinTrialPeriodInteractor(Instant.now())

        // The container keeps the banner's room whenever ads are due; the ad itself loads only
        // once the Mobile Ads SDK is initialized.
        activityViewModel.bannerContainerVisible.value = displayAds
        activityViewModel.bannerAdVisible.value = displayAds && mobileAdsInitialized
    }

    override fun onAdsEntitlementUpdated(adsEntitlement: AdsEntitlement) {
        this.adsEntitlement = adsEntitlement

        when (adsEntitlement) {
            AdsEntitlement.SuppressAds -> saveLastKnownEntitlementStatusInteractor.invoke(true)
            AdsEntitlement.DisplayAds -> saveLastKnownEntitlementStatusInteractor.invoke(false)
            AdsEntitlement.Unknown -> Unit
        }
    }
}
