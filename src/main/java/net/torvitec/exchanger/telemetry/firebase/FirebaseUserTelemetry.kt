/*
 * Sends the user's current settings to Firebase Analytics as user properties, each under a fixed
 * string key. Each report method reads one value from the injected settings objects and uses an
 * AppConfig default when the lookup returns null. It then sends the enum's name or the boolean's
 * text. reportAll calls the four narrower report methods in turn, and all of them share one
 * analytics instance.
 */
package net.torvitec.exchanger.telemetry.firebase

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.settings.ChooserSettings
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.telemetry.UserTelemetry

class FirebaseUserTelemetry(
        private val context: Context,
        private val userSettings: UserSettings,
        private val chooserSettings: ChooserSettings,
        private val currencySettings: CurrencySettings
) : UserTelemetry {

    /**
     * Resolved on the first report rather than at construction, so building this object does not
     * call Firebase.
     */
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun reportAll() {
        reportSettings()
        reportBaseCurrency()
        reportChooserViewMode()
        reportChooserSortOrder()
    }

    override fun reportSettings() {

        // A null lookup falls back to the AppConfig default, so each property is sent even when
        // the user has stored no choice.
        analytics.setUserProperty(
                "app_theme", (userSettings.findThemeType() ?: AppConfig.defaultThemeType).name)

        analytics.setUserProperty(
                "app_language", (userSettings.findLanguage() ?: AppConfig.defaultLanguage).name)

        analytics.setUserProperty(
                "app_time_format", (userSettings.findTimeFormat() ?: AppConfig.defaultTimeFormat).name)

        analytics.setUserProperty(
                "app_list_style", (userSettings.findListStyle() ?: AppConfig.defaultListStyle).name)

        // User properties take strings, so the booleans are sent as "true" or "false".
        analytics.setUserProperty(
                "app_grouping", userSettings.isGroupingEnabled().toString())

        analytics.setUserProperty(
                "app_auto_sync", userSettings.isAutoSyncEnabled().toString())

        analytics.setUserProperty(
                "app_vibrate", userSettings.isVibrateEnabled().toString())
    }

    override fun reportBaseCurrency() {
        analytics.setUserProperty(
                "favorites_base_currency",
                (currencySettings.loadFavorites().getOrNull(0) ?: AppConfig.defaultFavoritesBaseCode).name)
    }

    override fun reportChooserViewMode() {
        analytics.setUserProperty(
                "chooser_view_mode",
                (chooserSettings.loadChooserViewMode() ?: AppConfig.defaultChooserViewMode).name)
    }

    override fun reportChooserSortOrder() {
        analytics.setUserProperty(
                "chooser_sort_order",
                (chooserSettings.loadChooserOrdering() ?: AppConfig.defaultChooserOrdering).name)
    }
}
