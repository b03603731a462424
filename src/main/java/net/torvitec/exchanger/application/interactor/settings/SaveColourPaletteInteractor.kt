/*
 * Stores the chosen colour palette, then records its name under the "app_colour_palette" analytics
 * user property.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.domain.model.settings.ColourPalette
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

class SaveColourPaletteInteractor(
    private val settingsDataStore: SettingsDataStore,
    private val userPropertyAnalyticsService: UserPropertyAnalyticsService
) {

    suspend operator fun invoke(palette: ColourPalette) {
        settingsDataStore.saveColourPalette(palette)
        // The reported value is palette.name, so renaming a palette changes what analytics
        // receives.
        userPropertyAnalyticsService.setUserProperty(
            "app_colour_palette",
            palette.name
        )
    }
}
