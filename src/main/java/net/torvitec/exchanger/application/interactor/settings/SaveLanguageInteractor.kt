/*
 * Saves the chosen language to the settings store, then records it as an analytics user property.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.domain.model.settings.Language
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

class SaveLanguageInteractor(private val settingsDataStore: SettingsDataStore,
                             private val userPropertyAnalyticsService: UserPropertyAnalyticsService) {

    suspend operator fun invoke(language: Language) {
        settingsDataStore.saveLanguage(language)
        // Reached only when the save returns normally; the value is the enum constant's declared
        // name.
        userPropertyAnalyticsService.setUserProperty("app_language", language.name)
    }

}
