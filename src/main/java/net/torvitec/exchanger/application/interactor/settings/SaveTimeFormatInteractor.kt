/*
 * Saves the time format preference to the settings store, then records it as an analytics user
 * property.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

class SaveTimeFormatInteractor(private val settingsDataStore: SettingsDataStore,
                               private val userPropertyAnalyticsService: UserPropertyAnalyticsService) {

    suspend operator fun invoke(timeFormat: TimeFormat) {
        settingsDataStore.saveTimeFormat(timeFormat)
        // Ordered after the save, so a save that throws leaves this property unset by this call;
        // the value is the enum constant's name.
        userPropertyAnalyticsService.setUserProperty("app_time_format", timeFormat.name)
    }

}
