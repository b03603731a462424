/*
 * Saves the screen to open at launch in the settings store, then records it as an analytics user
 * property.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

class SaveStartScreenInteractor(private val settingsDataStore: SettingsDataStore,
                                private val userPropertyAnalyticsService: UserPropertyAnalyticsService) {

    suspend operator fun invoke(startScreen: StartScreen) {
        settingsDataStore.saveStartScreen(startScreen)
        // Uses the enum constant's declared name; not reached if the save throws.
        userPropertyAnalyticsService.setUserProperty("app_start_screen", startScreen.name)
    }

}
