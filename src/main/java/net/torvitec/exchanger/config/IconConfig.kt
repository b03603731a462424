/*
 * Holds the app's icon settings, grouped by the screen area that shows them: the floating button,
 * the action bar, the navigation drawer and the settings list. Each entry pairs a
 * CommunityMaterial glyph with a size in dp and a padding in dp inside an IconConfigData, so
 * callers read a ready value such as IconConfig.ActionBar.refreshRates. Each area takes its size
 * from one private constant at the end of the object, so an area can be resized without touching
 * its entries.
 */
package net.torvitec.exchanger.config

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial

object IconConfig {
    object Floating {
        /**
         * The third argument is padding, so the magnifier is 24 dp with 2 dp of padding.
         */
        val search = IconConfigData(CommunityMaterial.Icon3.cmd_magnify, FloatingSizeDp, 2)
    }

    object ActionBar {
        /**
         * Size is shared across the group but padding is set per icon: the refresh glyph gets 3 dp
         * here, while the playlist glyphs below get none.
         */
        val refreshRates = IconConfigData(CommunityMaterial.Icon3.cmd_refresh, ActionBarSizeDp, 3)
        val addFavorite = IconConfigData(CommunityMaterial.Icon3.cmd_playlist_plus, ActionBarSizeDp, 0)
        val editFavorites = IconConfigData(CommunityMaterial.Icon3.cmd_playlist_edit, ActionBarSizeDp, 0)
        val showTutorial = IconConfigData(CommunityMaterial.Icon2.cmd_help_circle, ActionBarSizeDp, 2)
        val openGoogleFinance = IconConfigData(CommunityMaterial.Icon2.cmd_google, ActionBarSizeDp, 2)
        val openYahooFinance = IconConfigData(CommunityMaterial.Icon3.cmd_yahoo, ActionBarSizeDp, 2)
        val viewBarChart = IconConfigData(CommunityMaterial.Icon.cmd_chart_bar, ActionBarSizeDp, 2)
        val viewLineChart = IconConfigData(CommunityMaterial.Icon.cmd_chart_line, ActionBarSizeDp, 2)
        val changeViewList = IconConfigData(CommunityMaterial.Icon3.cmd_view_list, ActionBarSizeDp, 2)
        val changeViewTile = IconConfigData(CommunityMaterial.Icon3.cmd_view_module, ActionBarSizeDp, 2)
        /**
         * Both sort icons use 0 dp padding, like the favorite playlist icons above.
         */
        val changeSortName = IconConfigData(CommunityMaterial.Icon3.cmd_sort_alphabetical_variant, ActionBarSizeDp, 0)
        val changeSortCode = IconConfigData(CommunityMaterial.Icon3.cmd_sort_numeric_variant, ActionBarSizeDp, 0)
        val viewSlideshow = IconConfigData(CommunityMaterial.Icon2.cmd_fullscreen, ActionBarSizeDp, 3)
        /**
         * This is the only action bar icon with 1 dp of padding.
         */
        val randomCurrency = IconConfigData(CommunityMaterial.Icon.cmd_dice_multiple, ActionBarSizeDp, 1)
        val invertRateHorizontal = IconConfigData(CommunityMaterial.Icon3.cmd_swap_horizontal, ActionBarSizeDp, 2)
    }

    object NavigationDrawer {
        /**
         * Drawer icons share NavigationDrawerSizeDp; the heart and charts icons take 3 dp of
         * padding, and the rest take 2.
         */
        val favorites = IconConfigData(CommunityMaterial.Icon2.cmd_heart, NavigationDrawerSizeDp, 3)
        val converter = IconConfigData(CommunityMaterial.Icon3.cmd_swap_vertical_bold, NavigationDrawerSizeDp, 2)
        /**
         * Uses the same chart_line glyph as ActionBar.viewLineChart but with 3 dp of padding
         * instead of 2, so the two are unequal IconConfigData values.
         */
        val charts = IconConfigData(CommunityMaterial.Icon.cmd_chart_line, NavigationDrawerSizeDp, 3)
        val banknotes = IconConfigData(CommunityMaterial.Icon.cmd_cash_multiple, NavigationDrawerSizeDp, 2)
        val settings = IconConfigData(CommunityMaterial.Icon.cmd_cog, NavigationDrawerSizeDp, 2)
        val removeAds = IconConfigData(CommunityMaterial.Icon.cmd_cancel, NavigationDrawerSizeDp, 2)
        val rateOnGooglePlay = IconConfigData(CommunityMaterial.Icon2.cmd_google_play, NavigationDrawerSizeDp, 2)
        val shareTheApp = IconConfigData(CommunityMaterial.Icon3.cmd_share_variant, NavigationDrawerSizeDp, 2)
    }

    object Settings {
        /**
         * Settings rows use 0 or 1 dp of padding, except automaticSync, which alone uses 2.
         */
        val theme = IconConfigData(CommunityMaterial.Icon3.cmd_theme_light_dark, SettingsSizeDp, 1)
        val language = IconConfigData(CommunityMaterial.Icon3.cmd_translate, SettingsSizeDp, 1)
        val listStyle = IconConfigData(CommunityMaterial.Icon2.cmd_format_list_bulleted, SettingsSizeDp, 1)
        val timeFormat = IconConfigData(CommunityMaterial.Icon.cmd_clock_outline, SettingsSizeDp, 1)
        val grouping = IconConfigData(CommunityMaterial.Icon.cmd_decimal_increase, SettingsSizeDp, 0)
        val bottomNavigation = IconConfigData(CommunityMaterial.Icon.cmd_dock_bottom, SettingsSizeDp, 1)
        /**
         * Uses the same refresh glyph as ActionBar.refreshRates, with 2 dp of padding rather than
         * 3.
         */
        val automaticSync = IconConfigData(CommunityMaterial.Icon3.cmd_refresh, SettingsSizeDp, 2)
        val vibrate = IconConfigData(CommunityMaterial.Icon3.cmd_vibrate, SettingsSizeDp, 0)
        val privacyPolicy = IconConfigData(CommunityMaterial.Icon3.cmd_shield_half_full, SettingsSizeDp, 0)
        val dataProtectionConsent = IconConfigData(CommunityMaterial.Icon3.cmd_shield_check, SettingsSizeDp, 0)
        val disclaimer = IconConfigData(CommunityMaterial.Icon.cmd_alert, SettingsSizeDp, 1)
        val frequentlyAskedQuestions = IconConfigData(CommunityMaterial.Icon2.cmd_forum, SettingsSizeDp, 1)
        val contactUs = IconConfigData(CommunityMaterial.Icon.cmd_email, SettingsSizeDp, 1)
        val appVersion = IconConfigData(CommunityMaterial.Icon2.cmd_information, SettingsSizeDp, 0)
        val appStatus = IconConfigData(CommunityMaterial.Icon3.cmd_ticket, SettingsSizeDp, 0)
    }

    /**
     * All four sizes are currently 24 dp. Being const, they are inlined at compile time, so
     * declaring them after the nested objects that use them works.
     */
    private const val NavigationDrawerSizeDp = 24
    private const val FloatingSizeDp = 24
    private const val ActionBarSizeDp = 24
    private const val SettingsSizeDp = 24
}
