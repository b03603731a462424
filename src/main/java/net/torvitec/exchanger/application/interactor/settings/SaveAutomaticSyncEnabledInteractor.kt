/*
 * Persists the automatic sync switch, then reports it as the "app_auto_sync" analytics user
 * property, with the value "true" or "false".
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

class SaveAutomaticSyncEnabledInteractor(
    private val settingsDataStore: SettingsDataStore,
    private val userPropertyAnalyticsService: UserPropertyAnalyticsService
) {

    suspend operator fun invoke(enabled: Boolean) {
        // If saving throws, the analytics property is not set.
        settingsDataStore.saveAutomaticSyncEnabled(enabled)
        userPropertyAnalyticsService.setUserProperty(
            "app_auto_sync",
            enabled.toString()
        )
    }
}
