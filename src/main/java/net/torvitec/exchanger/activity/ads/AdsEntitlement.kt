/*
 * Three states for whether ads are shown, including not yet known.
 */
package net.torvitec.exchanger.activity.ads

enum class AdsEntitlement {
    Unknown,
    DisplayAds,
    SuppressAds,
}
