/*
 * Reports the app's current settings to analytics as user properties. Each call reads one value
 * from every settings flow, writes the version name and each setting as a string, and then clears
 * a fixed set of older keys. All reads finish before the first write, so a settings flow that has
 * not yet emitted holds back every property.
 */
package net.torvitec.exchanger.application.interactor

import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.domain.model.settings.ColourPalette
import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.domain.model.settings.Language
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

/**
 * The version name comes in through the constructor, not from the settings store, so the caller
 * decides which string is reported.
 */
class SetupAnalyticsUserPropertiesInteractor(
    private val versionName: String,
    private val settingsDataStore: SettingsDataStore,
    private val userPropertyAnalyticsService: UserPropertyAnalyticsService
) {

    /**
     * Each call sends the same keys in the same order, so calling it again only sends the current
     * values once more.
     */
    suspend operator fun invoke() {
        val colourPalette = settingsDataStore.colourPalette.first()
        val darkTheme = settingsDataStore.darkTheme.first()
        val language = settingsDataStore.language.first()
        val timeFormat = settingsDataStore.timeFormat.first()
        val digitGroupingMode = settingsDataStore.digitGroupingMode.first()
        val startScreen = settingsDataStore.startScreen.first()
        val automaticSyncEnabled = settingsDataStore.automaticSyncEnabled.first()
        val vibrateEnabled = settingsDataStore.vibrateEnabled.first()

        // Enum settings are sent by their constant name, so renaming an enum constant changes the
        // value reported for it.
        userPropertyAnalyticsService.setUserProperty(KEY_VERSION_NAME, versionName)
        userPropertyAnalyticsService.setUserProperty(KEY_APP_COLOUR_PALETTE, colourPalette.name)
        userPropertyAnalyticsService.setUserProperty(KEY_APP_THEME, darkTheme.name)
        userPropertyAnalyticsService.setUserProperty(KEY_APP_LANGUAGE, language.name)
        userPropertyAnalyticsService.setUserProperty(KEY_APP_TIME_FORMAT, timeFormat.name)
        userPropertyAnalyticsService.setUserProperty(KEY_APP_GROUPING, digitGroupingMode.name)
        userPropertyAnalyticsService.setUserProperty(KEY_APP_START_SCREEN, startScreen.name)
        // Booleans are sent as the strings "true" or "false".
        userPropertyAnalyticsService.setUserProperty(KEY_APP_AUTO_SYNC, automaticSyncEnabled.toString())
        userPropertyAnalyticsService.setUserProperty(KEY_APP_VIBRATE, vibrateEnabled.toString())

        // Clear properties that are no longer set
        userPropertyAnalyticsService.clearUserProperty(KEY_APP_VERSION)
        userPropertyAnalyticsService.clearUserProperty(KEY_CHOOSER_SORT_ORDER)
        userPropertyAnalyticsService.clearUserProperty(KEY_CHOOSER_VIEW_MODE)
        userPropertyAnalyticsService.clearUserProperty(KEY_CONSENT_LOCATION)
        userPropertyAnalyticsService.clearUserProperty(KEY_CONSENT_STATUS)
        userPropertyAnalyticsService.clearUserProperty(KEY_FAVORITES_BASE_CURRENCY)
    }

    /**
     * Every key in the first group is written on each call except KEY_APP_VERSION, which is only
     * cleared, like the second group. If a written key's string changes, the old key is left as it
     * was unless it is added to the cleared list.
     */
    companion object {
        const val KEY_VERSION_NAME = "version_name"
        const val KEY_APP_VERSION = "app_version"
        const val KEY_APP_COLOUR_PALETTE = "app_colour_palette"
        const val KEY_APP_THEME = "app_theme"
        const val KEY_APP_LANGUAGE = "app_language"
        const val KEY_APP_TIME_FORMAT = "app_time_format"
        const val KEY_APP_GROUPING = "app_grouping"
        const val KEY_APP_START_SCREEN = "app_start_screen"
        const val KEY_APP_AUTO_SYNC = "app_auto_sync"
        const val KEY_APP_VIBRATE = "app_vibrate"

        const val KEY_CHOOSER_VIEW_MODE = "chooser_view_mode"
        const val KEY_CHOOSER_SORT_ORDER = "chooser_sort_order"
        const val KEY_CONSENT_STATUS = "consent_status"
        const val KEY_CONSENT_LOCATION = "consent_location"
        const val KEY_FAVORITES_BASE_CURRENCY = "favorites_base_currency"
    }
}
