/*
 * Sets the global Mobile Ads request configuration from the test device list in Devices.
 */
package net.torvitec.exchanger.activity.ads

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import net.torvitec.exchanger.admob.Devices

/**
 * Registers the test devices with the ad networks once Mobile Ads has started, so those devices
 * get test ads.
 */
object AdRequestConfiguration {

    fun configureGoogleTestDevices() {
        // The configuration starts from a fresh builder, so it carries only the test device ids
        // and every other request option keeps its default.
        val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(Devices.testDevices.map { it.id })
                .build()
        MobileAds.setRequestConfiguration(configuration)
    }

    // The tree holds no Audience Network SDK, so there is no Facebook network to register with.
    fun configureFacebookTestDevices() {
    }
}
