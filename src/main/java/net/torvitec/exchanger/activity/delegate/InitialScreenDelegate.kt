/*
 * Decides which screen the activity opens with on a fresh start, then asks the screen manager to
 * show it. findInitialScreen checks saved instance state first, then the intent action, then the
 * stored preference and finally the app default. showInitialScreen loads the currency codes that
 * the chosen screen needs from currency settings before showing it.
 */
package net.torvitec.exchanger.activity.delegate

import android.content.Intent
import android.os.Bundle

import net.torvitec.exchanger.activity.ScreenManagerCallback
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.constant.InitialScreen
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.settings.GlobalSettings

class InitialScreenDelegate(private val globalSettings: GlobalSettings,
                            private val currencySettings: CurrencySettings) {

    fun findInitialScreen(savedInstanceState: Bundle?, activityIntent: Intent): InitialScreen? {
        // A restored activity gets null, so recreation never picks a new screen here.
        if (savedInstanceState != null) {
            return null
        }

        // An explicit intent action selects the screen directly
        when (activityIntent.action) {
            "net.torvitec.exchanger.VIEW_FAVORITES" -> return InitialScreen.Favorites

            "net.torvitec.exchanger.VIEW_CONVERTER" -> return InitialScreen.Converter

            "net.torvitec.exchanger.VIEW_CHARTS" -> return InitialScreen.Charts

            "net.torvitec.exchanger.VIEW_BANKNOTES" -> return InitialScreen.Banknotes
        }

        // For example, with no matching intent action and no saved preference, this yields
        // AppConfig.defaultInitialScreen. An intent action of VIEW_CHARTS wins over any saved
        // preference.
        return globalSettings.loadInitialScreen() ?: AppConfig.defaultInitialScreen
    }

    fun showInitialScreen(initialScreen: InitialScreen, screenManagerCallback: ScreenManagerCallback) {
        when (initialScreen) {
            InitialScreen.Favorites -> {
                screenManagerCallback.screenManager().showFavorites()
            }
            InitialScreen.Converter -> {
                val codes: CodePair = currencySettings.loadConverterPair()
                // Converter, charts and banknotes open with root = true, while favorites is shown
                // without that argument.
                screenManagerCallback.screenManager().showConverter(codes, root = true)
            }
            InitialScreen.Charts -> {
                val codes: CodePair = currencySettings.loadChartsPair()
                screenManagerCallback.screenManager().showCharts(codes, root = true)
            }
            InitialScreen.Banknotes -> {
                // If no banknotes code is saved, USD is used.
                val code = currencySettings.loadBanknotesCode() ?: Code.USD
                screenManagerCallback.screenManager().showBanknotes(code, root = true)
            }
            else -> {}
        }
    }
}
