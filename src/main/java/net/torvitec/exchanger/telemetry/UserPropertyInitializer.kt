/*
 * Pushes a snapshot of the user's settings, GDPR consent state and favourite base currency to
 * analytics as user properties. initialize first reads every value from UserSettings,
 * ChooserSettings, CurrencySettings and the GDPR library singleton, filling any null with an
 * AppConfig default. It then sends each value under a UserProperty name. Every value is turned
 * into a string, because setUserProperty takes only strings. Nothing is cached, so each call
 * reflects the settings at that moment.
 */
package net.torvitec.exchanger.telemetry

import com.michaelflisar.gdprdialog.GDPR

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.settings.ChooserSettings
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

class UserPropertyInitializer(private val eventTelemetry: UserPropertyAnalyticsService,
                              private val currencySettings: CurrencySettings,
                              private val chooserSettings: ChooserSettings,
                              private val userSettings: UserSettings) {

    fun initialize() {
        val themeType = userSettings.findThemeType() ?: AppConfig.defaultThemeType
        val language = userSettings.findLanguage() ?: AppConfig.defaultLanguage
        val timeFormat = userSettings.findTimeFormat() ?: AppConfig.defaultTimeFormat
        val listStyle = userSettings.findListStyle() ?: AppConfig.defaultListStyle

        // Booleans are sent as the strings "true" or "false".
        val grouping = userSettings.isGroupingEnabled().toString()
        val autoSync = userSettings.isAutoSyncEnabled().toString()
        val vibrate = userSettings.isVibrateEnabled().toString()

        val chooserOrdering = chooserSettings.loadChooserOrdering() ?: AppConfig.defaultChooserOrdering
        val chooserViewMode = chooserSettings.loadChooserViewMode() ?: AppConfig.defaultChooserViewMode

        // Consent state comes from the GDPR library singleton. Its location and consent enum names
        // are lowercased before sending.
        val gdprInfo = GDPR.getInstance().consentState
        val gdprLocation = gdprInfo.location.name.lowercase()
        val gdprConsent = gdprInfo.consent.name.lowercase()

        val favorites = currencySettings.loadFavorites()
        // The first favourite counts as the base currency. An empty favourites list sends
        // AppConfig.defaultFavoritesBaseCode instead.
        val favoritesBaseCode = favorites.firstOrNull() ?: AppConfig.defaultFavoritesBaseCode

        // Enum settings are sent by constant name, the same form StorageUserSettings stores them
        // in.
        eventTelemetry.setUserProperty(UserProperty.AppTheme, themeType.name)
        eventTelemetry.setUserProperty(UserProperty.AppLanguage, language.name)
        eventTelemetry.setUserProperty(UserProperty.AppTimeFormat, timeFormat.name)
        eventTelemetry.setUserProperty(UserProperty.AppListStyle, listStyle.name)

        eventTelemetry.setUserProperty(UserProperty.AppGrouping, grouping)
        eventTelemetry.setUserProperty(UserProperty.AppAutoSync, autoSync)
        eventTelemetry.setUserProperty(UserProperty.AppVibrate, vibrate)

        eventTelemetry.setUserProperty(UserProperty.ChooserSortOrder, chooserOrdering.name)
        eventTelemetry.setUserProperty(UserProperty.ChooserViewMode, chooserViewMode.name)

        eventTelemetry.setUserProperty(UserProperty.ConsentLocation, gdprLocation)
        eventTelemetry.setUserProperty(UserProperty.ConsentStatus, gdprConsent)

        eventTelemetry.setUserProperty(UserProperty.FavoritesBaseCurrency, favoritesBaseCode.name)
    }
}
