/*
 * Saves the haptic feedback switch through the store's vibrate setting, then records it as an
 * analytics user property.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

class SaveHapticFeedbackEnabledInteractor(private val settingsDataStore: SettingsDataStore,
                                          private val userPropertyAnalyticsService: UserPropertyAnalyticsService) {

    suspend operator fun invoke(enabled: Boolean) {
        settingsDataStore.saveVibrateEnabled(enabled)
        // Sent as "true" or "false"; skipped if the save above throws.
        userPropertyAnalyticsService.setUserProperty("app_vibrate", enabled.toString())
    }

}
