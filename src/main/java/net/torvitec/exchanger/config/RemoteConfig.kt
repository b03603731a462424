/*
 * Wraps Firebase Remote Config and exposes ad, purchase, prompt and update-dialog settings as
 * typed properties. initialize should run first. Every property reads Firebase on each access. The
 * two ad ID strings fall back to built-in values and log a telemetry event when the remote value
 * is empty.
 */
package net.torvitec.exchanger.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService

class RemoteConfig(
    private val firebase: FirebaseRemoteConfig,
    private val eventTelemetryService: CustomEventTelemetryService) {

    companion object {
        private const val KeyAdmobEnabled = "admob_enabled"
        private const val KeyAdmobPublisher = "admob_publisher"
        private const val KeyAdmobBottomBanner = "admob_bottom_banner"
        private const val KeyPurchaseEnabled = "purchase_enabled"
        private const val KeyPassPromptEnabled = "pass_prompt_enabled"

        private const val KeyUpdateDialogMaxVersion = "update_dialog_max_version"
    }

    /**
     * Activating before fetching means this run uses the values from the last completed fetch. The
     * new fetch, bounded by the cache expiration in seconds, only takes effect at a later
     * activate.
     */
    fun initialize() {
        firebase.activate()
        firebase.fetch(AppConfig.remoteConfigCacheExpiration.seconds)
    }

    /**
     * The Firebase getters return false for booleans and 0 for longs when a key is unset.
     */
    val isAdmobEnabled: Boolean get() = firebase.getBoolean(KeyAdmobEnabled)
    val isPurchaseEnabled: Boolean get() = firebase.getBoolean(KeyPurchaseEnabled)
    val isPassPromptEnabled: Boolean get() = firebase.getBoolean(KeyPassPromptEnabled)

    // Values (remote and fallback) are stored reversed
    val admobPublisher: String get() = findValueOrFallback(KeyAdmobPublisher, "0000000000000000-bup").reversed()
    val admobBottomBanner: String get() = findValueOrFallback(KeyAdmobBottomBanner, "0000000000/0000000000000000-bup-ppa-ac").reversed()
    val updateDialogMaxVersion: Long get() = firebase.getLong(KeyUpdateDialogMaxVersion)

    /**
     * An unset key gives an empty string, so every read of that key logs the event again, names
     * the key, and returns the default.
     */
    private fun findValueOrFallback(key: String, default: String) = firebase.getString(key).ifEmpty {
        eventTelemetryService.logCustomEventWithParameters(CustomEventName.RemoteConfigEmptyValue, "remote_config_key" to key)
        default
    }
}
