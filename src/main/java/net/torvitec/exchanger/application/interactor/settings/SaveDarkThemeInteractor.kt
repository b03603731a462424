/*
 * Stores the dark theme choice, then sets the "app_theme" analytics user property to the theme's
 * name.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

class SaveDarkThemeInteractor(
    private val settingsDataStore: SettingsDataStore,
    private val userPropertyAnalyticsService: UserPropertyAnalyticsService
) {

    suspend operator fun invoke(theme: DarkTheme) {
        // The setting is written first; if saving throws, no analytics property is set.
        settingsDataStore.saveDarkTheme(theme)
        userPropertyAnalyticsService.setUserProperty(
            "app_theme",
            theme.name
        )
    }
}
