/*
 * Shows or hides the remove-ads entry in the navigation drawer and reports a billing telemetry
 * event each time.
 */
package net.torvitec.exchanger.activity.ads

import net.torvitec.exchanger.AndroidVersion
import net.torvitec.exchanger.activity.navigation.NavigationDrawer
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.BillingEventName

class RemoveAdsManagerImpl(private val telemetry: Telemetry,
                           private val navigationDrawer: NavigationDrawer) : RemoveAdsManager {

    override fun disable() {
        telemetry.reportBillingEvent(BillingEventName.HideRemoveAds)

        navigationDrawer.hideRemoveAds()
    }

    override fun enable() {
        telemetry.reportBillingEvent(BillingEventName.ShowRemoveAds)

        // Below Android 5.x the entry is hidden even on enable, after the ShowRemoveAds event has
        // already been reported.
        if (AndroidVersion.isAndroid5xOrHigher()) {
            navigationDrawer.showRemoveAds()
        } else {
            navigationDrawer.hideRemoveAds()
        }
    }
}
