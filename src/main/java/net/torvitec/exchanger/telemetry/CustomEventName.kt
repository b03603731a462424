/*
 * Holds snake_case event-name strings for consent, settings, banner and billing events. Because
 * they are const Strings, they can be passed straight to logEvent as the event name.
 */
package net.torvitec.exchanger.telemetry

object CustomEventName {
    const val ConsentDialogAutoShown = "consent_dialog_auto_shown"
    const val ConsentDialogUserShown = "consent_dialog_user_shown"
    const val ConsentUpdated = "consent_updated"
    const val SettingClicked = "setting_clicked"
    const val BannerLoaded = "banner_loaded"
    const val BannerFailedToLoad = "banner_failed_to_load"
    const val BannerOpened = "banner_opened"
    const val BannerClicked = "banner_clicked"
    const val BannerClosed = "banner_closed"
    const val BannerLeftApplication = "banner_left_application"
    const val BannerImpressed = "banner_impressed"
    const val BannerDisplayed = "banner_displayed"
    const val BannerSuppressed = "banner_suppressed"
    /**
     * This is the same string that Telemetry.reportBillingEvent logs as a literal, so both routes
     * land in one event.
     */
    const val BillingEvent = "billing_event"
}
