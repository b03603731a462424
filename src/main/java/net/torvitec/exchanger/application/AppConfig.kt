/*
 * Gives the older screens and state flows their timings and starting state in their own types.
 * Most values are converted from the current config: enum constants cross by name through valueOf,
 * joda durations through their milliseconds, and codes and pairs are rebuilt from enum names. Each
 * value is computed once, when its object or nested object is first read, so a name the target
 * enum lacks makes that first read fail instead of falling back.
 */
package net.torvitec.exchanger.application

import android.content.Context

import java.math.BigDecimal
import java.time.Duration

import net.torvitec.exchange.application.state.ApplicationState
import net.torvitec.exchange.application.state.banknote.BanknoteState
import net.torvitec.exchange.application.state.chart.ChartState
import net.torvitec.exchange.application.state.chooser.ChooserState
import net.torvitec.exchange.application.state.converter.ConverterState

import net.torvitec.exchanger.domain.charts.ChartMode
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.chooser.ChooserOrder
import net.torvitec.exchanger.domain.chooser.ChooserViewMode
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.domain.entity.InitialScreen
import net.torvitec.exchanger.domain.entity.Amount as EntityAmount
import net.torvitec.exchanger.domain.entity.chart.ChartMode as EntityChartMode
import net.torvitec.exchanger.domain.entity.chart.ChartRange as EntityChartRange
import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder as EntityChooserOrder
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode as EntityChooserViewMode
import net.torvitec.exchanger.domain.entity.code.Code as EntityCode
import net.torvitec.exchanger.domain.entity.code.CodePair as EntityCodePair
import net.torvitec.exchanger.domain.entity.settings.Language
import net.torvitec.exchanger.domain.entity.settings.ListStyle
import net.torvitec.exchanger.domain.entity.settings.ThemeType
import net.torvitec.exchanger.domain.entity.settings.TimeFormat
import net.torvitec.exchanger.config.AppConfig as CurrentAppConfig

/**
 * The older versions' timings and defaults, read by their screens and wiring. Where the current
 * net.torvitec.exchanger.config.AppConfig holds the same setting, its value is taken from there.
 */
object AppConfig {

    /** A purchase counts one year from its purchase time. */
    val removeAdsOneYearDuration: Duration = CurrentAppConfig.removeAdsOneYearDuration

    /** The first-open period without ads: the current initial session. */
    val trialPeriodDuration: Duration = CurrentAppConfig.initialSessionDuration

    /**
     * The current value is a joda Duration, so it crosses through milliseconds: one day gives
     * 86,400,000 ms and the same java.time Duration.
     */
    val tempPassDuration: Duration = Duration.ofMillis(CurrentAppConfig.tempPassDuration.millis)

    /** The screen the app opens on until the user picks another. */
    val defaultInitialScreen = InitialScreen.valueOf(CurrentAppConfig.defaultInitialScreen.name)

    /**
     * What the state flows (modules/State.kt) hold until the stored state is loaded: the older
     * settings storage's defaults, and the current AppConfig's pairs, amount and chooser settings.
     */
    val fallbackState = ApplicationState(
        favoriteCodes = FavoritesConfig.defaultFavorites.map { EntityCode.valueOf(it.name) },
        favoriteAmount = EntityAmount(EntityCode.valueOf(CurrentAppConfig.defaultFavoritesBaseCode.name), BigDecimal.ONE),
        groupingEnabled = true)
    /**
     * The converter and chart pairs, the banknote code and the chooser settings all start from the
     * current config's defaults; the chart range and mode and the caption flag are fixed here.
     */
    val fallbackConverterState = ConverterState(
        converterPair = CurrentAppConfig.ConverterConfig.defaultConverterPair.let { entityPair(it.base.name, it.quote.name) },
        converterAmount = CurrentAppConfig.ConverterConfig.defaultConverterAmount.let { EntityAmount(EntityCode.valueOf(it.code.name), it.quantity) })
    val fallbackChartState = ChartState(
        chartPair = CurrentAppConfig.ChartsConfig.defaultChartsPair.let { entityPair(it.base.name, it.quote.name) },
        chartRange = EntityChartRange.OneMonth,
        chartMode = EntityChartMode.Line)
    val fallbackBanknoteState = BanknoteState(
        banknotesCode = EntityCode.valueOf(CurrentAppConfig.BanknotesConfig.defaultBanknotesCode.name),
        banknotesCaptionVisible = true)
    val fallbackChooserState = ChooserState(
        chooserOrder = EntityChooserOrder.valueOf(CurrentAppConfig.defaultChooserOrdering.name),
        chooserViewMode = EntityChooserViewMode.valueOf(CurrentAppConfig.defaultChooserViewMode.name))

    /**
     * EntityCode.valueOf throws for a name the entity enum lacks, so both codes of a current pair
     * must exist there under the same names.
     */
    private fun entityPair(base: String, quote: String) = EntityCodePair(EntityCode.valueOf(base), EntityCode.valueOf(quote))

    /**
     * The refresh timings are the current config's own java.time values, passed through unchanged.
     */
    val refreshCurrent: Duration = CurrentAppConfig.refreshCurrent
    val refreshCooldown: Duration = CurrentAppConfig.refreshCooldown
    val swipeRefreshPlaceholderDelay: Duration = CurrentAppConfig.swipeRefreshPlaceholderDelay

    /**
     * These four are set here alone, with no counterpart read from the current config.
     */
    val billingUpdateDelay: Duration = Duration.ofSeconds(1)
    val updatePromptDialogInterval: Duration = CurrentAppConfig.updateCheckInterval
    val googlePlayRatingDelay: Duration = Duration.ofDays(7)
    val remoteConfigCacheExpiration: Duration = Duration.ofHours(12)

    /**
     * Keypad vibrations convert from joda milliseconds: 20 ms for a short press and 50 ms for a
     * long one.
     */
    val keypadShortVibrateDuration: Duration = Duration.ofMillis(CurrentAppConfig.keypadShortVibrateDuration.millis)
    val keypadLongVibrateDuration: Duration = Duration.ofMillis(CurrentAppConfig.keypadLongVibrateDuration.millis)

    /**
     * The three icon and image transitions each take 300 ms, the same length as the current
     * transitionDuration, though they are not read from it.
     */
    val banknoteImageTransitionDuration: Duration = Duration.ofMillis(300)
    val currencyButtonIconTransitionDuration: Duration = Duration.ofMillis(300)
    val currencyListIconTransitionDuration: Duration = Duration.ofMillis(300)

    object ConverterConfig {
        // Built straight from the current pair's codes, not by name, unlike the entity pairs
        // above.
        val defaultPair: CodePair = CurrentAppConfig.ConverterConfig.defaultConverterPair.let { CodePair(it.base, it.quote) }
    }

    /**
     * Timeouts for rate downloads, the same Duration values as the current RatesConfig.
     */
    object RatesConfig {
        val connectTimeout: Duration = CurrentAppConfig.RatesConfig.connectTimeout
        val readTimeout: Duration = CurrentAppConfig.RatesConfig.readTimeout
    }

    /**
     * The tutorial list is fixed here; only defaultFavorites follows the current config, and it
     * also seeds fallbackState's favoriteCodes.
     */
    object FavoritesConfig {
        /** The favorites the tutorial fills the list up to. */
        val tutorialFavorites: List<Code> = listOf(Code.USD, Code.EUR, Code.GBP, Code.JPY)

        /** The favourites list before the user changes it, as the older settings storage seeds it. */
        val defaultFavorites: List<Code> = CurrentAppConfig.FavoritesConfig.defaultFavorites
    }

    object ChooserConfig {
        /**
         * Converted by name, so every current ordering and view mode must have a namesake in the
         * domain chooser enums, or the first use of ChooserConfig fails.
         */
        val defaultChooserOrdering = ChooserOrder.valueOf(CurrentAppConfig.defaultChooserOrdering.name)
        val defaultChooserViewMode = ChooserViewMode.valueOf(CurrentAppConfig.defaultChooserViewMode.name)
    }

    object SettingsConfig {
        /**
         * Each setting crosses by name into the entity settings enums and fails the same way as
         * ChooserConfig when a name is missing.
         */
        val defaultThemeType = ThemeType.valueOf(CurrentAppConfig.defaultThemeType.name)
        val defaultLanguage = Language.valueOf(CurrentAppConfig.defaultLanguage.name)
        val defaultTimeFormat = TimeFormat.valueOf(CurrentAppConfig.defaultTimeFormat.name)
        val defaultListStyle = ListStyle.valueOf(CurrentAppConfig.defaultListStyle.name)
        // The default preferences file the current version reads too.
        const val name = "net.torvitec.exchanger_preferences"
        const val mode = Context.MODE_PRIVATE
    }

    object ChartConfig {
        /**
         * Fixed here instead of read from the current ChartsConfig: a one-month range shown as a
         * line chart.
         */
        val defaultRange = ChartRange.OneMonth
        val defaultMode = ChartMode.Line
        /**
         * Three 500 ms timings for chart gestures and animations, set here alone.
         */
        val swipeDisableInterval: Duration = Duration.ofMillis(500)
        val lineChartAnimationInterval: Duration = Duration.ofMillis(500)
        val barChartAnimationInterval: Duration = Duration.ofMillis(500)
    }

    object ChartRepositoryConfig {
        val connectTimeout: Duration = CurrentAppConfig.ChartsConfig.connectTimeout
        val readTimeout: Duration = CurrentAppConfig.ChartsConfig.readTimeout
        /**
         * Cache lifetime grows with the range: one day uses the current cacheExpiry of ten
         * minutes, one week one hour, and one month six hours.
         */
        val oneDayRangeExpiry: Duration = CurrentAppConfig.ChartsConfig.cacheExpiry
        val oneWeekRangeExpiry: Duration = Duration.ofHours(1)
        val oneMonthRangeExpiry: Duration = Duration.ofHours(6)
    }
}
