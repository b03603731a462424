// Stand-in for the ad networks' test-device set-up the main activity calls after starting Mobile
// Ads (the Mobile Ads SDK and Facebook's Audience Network are not served here). With no ad
// service behind it there are no test devices to register, so both calls do nothing.
package net.torvitec.exchanger.activity.ads

object AdRequestConfiguration {

    fun configureGoogleTestDevices() {
    }

    fun configureFacebookTestDevices() {
    }
}
