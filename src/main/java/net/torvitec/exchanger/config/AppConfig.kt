/*
 * Holds the fixed values the app starts from: session, refresh and update timings, network
 * timeouts and cache sizes, default pairs, codes and favourites, and the base addresses of the
 * rate, chart, time and media services. Plain values are fixed when the object or nested object is
 * first read, while the service addresses are getters, so every read passes through serviceUrl.
 * The older net.torvitec.exchanger.application.AppConfig reads many of these and converts them
 * into its own types.
 */
package net.torvitec.exchanger.config

import java.math.BigDecimal
import java.time.Duration
import java.time.Period

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair

/**
 * Timings, defaults and service settings of the app, read once where Koin builds its singletons
 * or where a screen needs a default.
 */
object AppConfig {

    /** A Remove-ads pass is valid for one calendar year from its purchase. */
    val removeAdsExpiry: Period = Period.ofYears(1)

    /**
     * The Play Store licence key in reversed fragments, joined and reversed by koin.Billing. The
     * project holds no key, so no purchase signature verifies.
     */
    val playStorePublicKey: List<String> = emptyList()

    /** No ads and no consent refresh during this period after the first open. */
    val initialSessionDuration: Duration = Duration.ofDays(3)

    /**
     * Also serves as the older config's updatePromptDialogInterval.
     */
    val updateCheckInterval: Duration = Duration.ofDays(1)

    val updateVersionDialogDelay: Duration = Duration.ofSeconds(2)

    /** A manual refresh within this period of a complete snapshot only shows the placeholder. */
    val refreshCooldown: Duration = Duration.ofMinutes(1)

    val swipeRefreshPlaceholderDelay: Duration = Duration.ofMillis(500)

    /** A snapshot younger than this is current; an older one is refreshed automatically. */
    val refreshCurrent: Duration = Duration.ofHours(1)

    val refreshStaleDelay: Duration = Duration.ofSeconds(1)

    val connectivityPollInterval: Duration = Duration.ofSeconds(5)

    /**
     * The service hosts below stand unless the JVM property exchanger.server names another (for
     * example http://127.0.0.1:8790, the stand-in server in stubs/server): then that one takes
     * their place and each path stays. Read on every use, so a test may set it late.
     */
    fun serviceUrl(url: String): String = System.getProperty("exchanger.server")
        ?.let { url.replaceFirst(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url

    /**
     * The rate hosts keep their trailing slash and the chart hosts below have none. serviceUrl
     * swaps only the scheme and host, matched up to the first slash, so either form survives a
     * redirect, and it trims trailing slashes from exchanger.server so no slash doubles up.
     */
    object RatesConfig {
        val connectTimeout: Duration = Duration.ofSeconds(10)
        val readTimeout: Duration = Duration.ofSeconds(10)
        val openExUrl get() = serviceUrl("https://openexchangerates.org/")
        val currencyLayerUrl get() = serviceUrl("https://www.apilayer.net/")
        val coinbaseUrl get() = serviceUrl("https://api.coinbase.com/")
        val poloniexUrl get() = serviceUrl("https://api.poloniex.com/")
        val binanceUrl get() = serviceUrl("https://api.binance.com/")
        val cnbcUrl get() = serviceUrl("https://quote.cnbc.com/")
        val yahooUrl get() = serviceUrl("https://query1.finance.yahoo.com/")
    }

    object ChartsConfig {
        /** The range a pair opens with: the first of these that the pair offers. */
        val chartRangePriority: List<ChartRange> = listOf(ChartRange.ONE_MONTH, ChartRange.ONE_WEEK, ChartRange.ONE_DAY)
        /**
         * EUR/USD, while the converter opens on USD/EUR; the older config's chart state takes this
         * pair too.
         */
        val defaultChartsPair: CodePair = CodePair(Code.EUR, Code.USD)

        val yahooUrl get() = serviceUrl("https://query1.finance.yahoo.com")
        val coinbaseUrl get() = serviceUrl("https://api.exchange.coinbase.com")
        val currencyLayerUrl get() = serviceUrl("https://www.apilayer.net")
        /** Placeholder: the project holds no CurrencyLayer key. */
        val currencyLayerAccessKey = "YOUR_CURRENCYLAYER_ACCESS_KEY"
        /** The static host of the offline weekly and monthly chart files; its real name is unknown. */
        val offlineChartsUrl get() = serviceUrl("https://charts.example")
        /** Placeholder: the project holds no secret for the offline chart files. */
        val offlineChartsSecret = "YOUR_OFFLINE_CHARTS_SECRET"
        /**
         * The chart timeouts match the rate ones, and the older config reads them as its
         * ChartRepositoryConfig timeouts.
         */
        val connectTimeout: Duration = Duration.ofSeconds(10)
        val readTimeout: Duration = Duration.ofSeconds(10)
        /**
         * cacheExpiry, ten minutes, is also the older config's one-day chart expiry;
         * offlineCacheExpiry is one day.
         */
        val cacheExpiry: Duration = Duration.ofMinutes(10)
        val offlineCacheExpiry: Duration = Duration.ofDays(1)
        const val cacheCapacity = 20
    }

    object ConverterConfig {
        val defaultConverterPair: CodePair = CodePair(Code.USD, Code.EUR)
        /**
         * The converter starts at one USD, matching the pair's base, and defaultFavoritesBaseCode
         * below takes the same base.
         */
        val defaultConverterAmount: Amount = Amount(Code.USD, BigDecimal.ONE)
    }

    /** The two remote time services that confirm a pass has expired, tried in order. */
    object FavoritesConfig {
        /** The favourites list before the user changes it, as the older settings storage seeds it. */
        val defaultFavorites: List<Code> = listOf(
            Code.USD, Code.EUR, Code.JPY, Code.GBP, Code.CHF, Code.CAD, Code.AUD, Code.NZD)
    }

    object TimeConfig {
        /**
         * As getters, both time endpoints pass through serviceUrl on every read; only the host
         * part is swapped, so their paths and UTC query stay.
         */
        val timeNowUrl get() = serviceUrl("https://time.now/developer/api/timezone/Etc/UTC")
        val timeApiUrl get() = serviceUrl("https://timeapi.io/api/Time/current/zone?timeZone=UTC")
    }

    object BanknotesConfig {
        /**
         * USD, which is also the older config's starting banknote code.
         */
        val defaultBanknotesCode: Code = Code.USD
        val mediaUrl get() = serviceUrl("https://currency-media.example")
        /** The image hosts of the Banknotes and Slideshow screens. */
        val imagesUrl get() = serviceUrl("https://images.example")
        val slidesUrl get() = serviceUrl("https://assets.example")
    }

    // Read by the older versions' screens and wiring, in their types (constant enums, joda durations).

    val defaultThemeType = net.torvitec.exchanger.constant.ThemeType.System
    /**
     * The older config turns these constants into its entity enums by name, so renaming one here
     * breaks its first load.
     */
    val defaultLanguage = net.torvitec.exchanger.constant.Language.Default
    val defaultTimeFormat = net.torvitec.exchanger.constant.TimeFormat.TwentyFourHour
    val defaultListStyle = net.torvitec.exchanger.constant.ListStyle.Normal
    val defaultInitialScreen = net.torvitec.exchanger.constant.InitialScreen.Favorites
    val defaultChooserOrdering = net.torvitec.exchanger.constant.ChooserOrdering.Code
    val defaultChooserViewMode = net.torvitec.exchanger.constant.ChooserViewMode.ListViewMode
    /**
     * Follows the converter pair's base, so changing defaultConverterPair also moves the
     * favourites' base code.
     */
    val defaultFavoritesBaseCode: Code = ConverterConfig.defaultConverterPair.base

    /**
     * Joda durations, which the older config converts through their milliseconds.
     */
    val keypadShortVibrateDuration: org.joda.time.Duration = org.joda.time.Duration.millis(20)
    val keypadLongVibrateDuration: org.joda.time.Duration = org.joda.time.Duration.millis(50)
    /** A temporary pass bridges a purchase the store has not confirmed yet. */
    val tempPassDuration: org.joda.time.Duration = org.joda.time.Duration.standardDays(1)
    /** The shared-element move between the older fragment screens. */
    val transitionDuration: org.joda.time.Duration = org.joda.time.Duration.millis(300)

    val ntpTimeout: Duration = Duration.ofSeconds(5)
    /** The first-open period without ads: the initial session. */
    val trialPeriodDuration: Duration = initialSessionDuration
    /**
     * An exact 365 days, unlike the calendar Period removeAdsExpiry above; the two differ by a day
     * over any year that spans 29 February.
     */
    val removeAdsOneYearDuration: Duration = Duration.ofDays(365)
}
