package net.torvitec.exchanger.telemetry

import com.michaelflisar.gdprdialog.GDPR

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.settings.ChooserSettings
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.system.telemetry.EventTelemetry

class UserPropertyInitializer(private val eventTelemetry: EventTelemetry,
                              private val currencySettings: CurrencySettings,
                              private val chooserSettings: ChooserSettings,
                              private val userSettings: UserSettings) {

    /**
     * Every property always gets a value, because missing or unreadable settings take AppConfig
     * defaults. Booleans already carry UserSettings defaults and are sent as "true" or "false".
     */
    fun initialize() {
        val themeType = userSettings.findThemeType() ?: AppConfig.defaultThemeType
        val language = userSettings.findLanguage() ?: AppConfig.defaultLanguage
        val timeFormat = userSettings.findTimeFormat() ?: AppConfig.defaultTimeFormat
        val listStyle = userSettings.findListStyle() ?: AppConfig.defaultListStyle

        val grouping = userSettings.isGroupingEnabled().toString()
        val autoSync = userSettings.isAutoSyncEnabled().toString()
        val vibrate = userSettings.isVibrateEnabled().toString()

        val chooserOrdering = chooserSettings.loadChooserOrdering() ?: AppConfig.defaultChooserOrdering
        val chooserViewMode = chooserSettings.loadChooserViewMode() ?: AppConfig.defaultChooserViewMode

        val gdprInfo = GDPR.getInstance().consentState
        // Consent values are lowercased, unlike the other enum properties, which are sent as
        // declared.
        val gdprLocation = gdprInfo.location.name.toLowerCase()
        val gdprConsent = gdprInfo.consent.name.toLowerCase()

        val favorites = currencySettings.loadFavorites()
        // The first favorite counts as the base currency. An empty favorites list falls back to
        // the configured default code.
        val favoritesBaseCode = favorites.firstOrNull() ?: AppConfig.defaultFavoritesBaseCode

        eventTelemetry.reportUserProperty(UserProperty.AppTheme, themeType.name)
        eventTelemetry.reportUserProperty(UserProperty.AppLanguage, language.name)
        eventTelemetry.reportUserProperty(UserProperty.AppTimeFormat, timeFormat.name)
        eventTelemetry.reportUserProperty(UserProperty.AppListStyle, listStyle.name)

        eventTelemetry.reportUserProperty(UserProperty.AppGrouping, grouping)
        eventTelemetry.reportUserProperty(UserProperty.AppAutoSync, autoSync)
        eventTelemetry.reportUserProperty(UserProperty.AppVibrate, vibrate)

        eventTelemetry.reportUserProperty(UserProperty.ChooserSortOrder, chooserOrdering.name)
        eventTelemetry.reportUserProperty(UserProperty.ChooserViewMode, chooserViewMode.name)

        eventTelemetry.reportUserProperty(UserProperty.ConsentLocation, gdprLocation)
        eventTelemetry.reportUserProperty(UserProperty.ConsentStatus, gdprConsent)

        eventTelemetry.reportUserProperty(UserProperty.FavoritesBaseCurrency, favoritesBaseCode.name)
    }
}
