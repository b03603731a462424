/*
 * Saves a digit grouping mode to the settings store, then records it as an analytics user
 * property.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

class SaveDigitGroupingModeInteractor(private val settingsDataStore: SettingsDataStore,
                                      private val userPropertyAnalyticsService: UserPropertyAnalyticsService) {

    suspend operator fun invoke(mode: DigitGroupingMode) {
        settingsDataStore.saveDigitGroupingMode(mode)
        // Runs only after the save returns; reports the enum constant's declared name, so renaming
        // a constant changes the recorded value.
        userPropertyAnalyticsService.setUserProperty("app_grouping", mode.name)
    }

}
