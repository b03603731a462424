/*
 * Declares ten fixed ad event constants kept among the telemetry values.
 */
package net.torvitec.exchanger.telemetry.values

enum class AdEventName {
    AdLoaded, AdImpression, AdClicked, AdOpened, AdClosed,
    AdFailedToLoad, AdLeftApplication,
    AdInitialRequest, AdAlreadyShowing, AdAlreadyHidden
}
