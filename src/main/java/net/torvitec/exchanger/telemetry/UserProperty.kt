/*
 * Holds the fixed names under which user settings are sent to analytics as user properties.
 * UserPropertyInitializer pairs each name with a current value. Renaming a string starts a new
 * property rather than updating the old one.
 */
package net.torvitec.exchanger.telemetry

object UserProperty {
    const val AppTheme             = "app_theme"

    const val AppTimeFormat        = "app_time_format"

    const val AppVibrate           = "app_vibrate"

    const val AppGrouping          = "app_grouping"

    const val AppListStyle         = "app_list_style"

    const val AppAutoSync          = "app_auto_sync"

    const val ChooserViewMode      = "chooser_view_mode"

    const val ChooserSortOrder     = "chooser_sort_order"

    const val AppLanguage          = "app_language"

    /**
     * Set from the lowercased GDPR consent and location enum names.
     */
    const val ConsentStatus        = "consent_status"

    const val ConsentLocation      = "consent_location"

    const val FavoritesBaseCurrency = "favorites_base_currency"
}
