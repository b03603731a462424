/*
 * Keeps the show-or-hide decision for the banner apart from the views: inputs arrive through two
 * calls, and onUpdate gets the view model whose visibility state an implementation sets.
 */
package net.torvitec.exchanger.activity.ads

import net.torvitec.domain.entity.billing.entitlement.EntitlementType
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel

/**
 * Decides whether the main activity shows its banner: the activity passes the latest Mobile Ads
 * state and entitlement, the pass manager the ads entitlement a pass gives.
 */
interface BannerAdManager {

    fun onUpdate(activityViewModel: ActivityViewModel, mobileAdsInitialized: Boolean, entitlementType: EntitlementType)

    fun onAdsEntitlementUpdated(adsEntitlement: AdsEntitlement)
}
