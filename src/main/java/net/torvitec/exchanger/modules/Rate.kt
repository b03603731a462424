/*
 * Declares a Koin module that wires up the exchange-rate stack: repositories, one shared HTTP
 * client, rate sources bound under string qualifiers, a fixed-price service and the interactor
 * that uses them. Each definition is a singleton, built the first time it is resolved, so the
 * named sources are created when FetchRatesInteractor is first requested. The sources with a
 * client argument resolve the same RateSourceClient, and that client resolves the RatesTelemetry
 * binding. The module must be loaded into a container started with an Android context, because the
 * OpenEx binding reads it.
 */
package net.torvitec.exchanger.modules

import android.content.Context
import java.time.Clock
import net.torvitec.exchanger.activity.AppEnvironment
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.FetchRatesInteractor
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.rate.FixedPriceService
import net.torvitec.exchanger.infrastructure.rate.FixedRateRepository
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.repository.DefaultFixedRateRepository
import net.torvitec.exchanger.infrastructure.rates.service.DefaultFallbackSnapshotService
import net.torvitec.exchanger.infrastructure.rates.service.DefaultFixedPriceService
import net.torvitec.exchanger.infrastructure.rates.source.RateSourceClient
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import net.torvitec.exchanger.infrastructure.rates.source.binance.BinanceRateSource
import net.torvitec.exchanger.infrastructure.rates.source.cnbc.CnbcCommoditiesRateSource
import net.torvitec.exchanger.infrastructure.rates.source.coinbaserates.CoinbaseRateSource
import net.torvitec.exchanger.infrastructure.rates.source.currencylayer.CurrencyLayerRateSource
import net.torvitec.exchanger.infrastructure.rates.source.miscellaneous.YahooMiscellaneousRateSource
import net.torvitec.exchanger.infrastructure.rates.source.openex.OpenExRateSource
import net.torvitec.exchanger.infrastructure.rates.source.poloniex.PoloniexRateSource
import net.torvitec.exchanger.infrastructure.rates.source.yahoo.YahooCommoditiesRateSource
import net.torvitec.exchanger.infrastructure.RatesTelemetryAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

object Rate {

    /**
     * Load this module into the Koin application at startup; the other definitions here resolve
     * their dependencies only from within it.
     */
    val Rates = module {
        single<FixedRateRepository> { DefaultFixedRateRepository() }

        single<FallbackSnapshotService> { DefaultFallbackSnapshotService() }

        // RateSourceClient resolves this binding through its telemetry argument, so one adapter
        // instance serves every source built on that client.
        single<RatesTelemetry> { RatesTelemetryAdapter(get()) }

        // Timeouts come from AppConfig when the single instance is first created, so changing them
        // later has no effect on a running container.
        single { RateSourceClient(
            connectTimeout = AppConfig.RatesConfig.connectTimeout,
            readTimeout = AppConfig.RatesConfig.readTimeout,
            logService = AndroidLogService.of(RateSourceClient::class),
            telemetry = get()
        ) }

        // Every source shares the RateSource type, so each one needs a distinct qualifier; lookups
        // must use the exact same string or resolution fails.
        single<RateSource>(named("openExRateSource")) {
            // androidContext() throws if Koin was started without an Android context, so this
            // definition can only be resolved in the app process.
            val appId = getOpenExAppId(androidContext())
            OpenExRateSource("https://openexchangerates.org", appId, get(), Clock.systemDefaultZone(), get())
        }

        single<RateSource>(named("currencyLayerRateSource")) {
            val accessKey = "YOUR_CURRENCYLAYER_ACCESS_KEY"
            CurrencyLayerRateSource("https://www.apilayer.net", accessKey, get(), Clock.systemDefaultZone(), get())
        }

        single<RateSource>(named("coinbaseRateSource")) {
            CoinbaseRateSource("https://api.coinbase.com", get(), Clock.systemDefaultZone())
        }

        single<RateSource>(named("poloniexRateSource")) {
            PoloniexRateSource("https://api.poloniex.com", get(), Clock.systemDefaultZone())
        }

        single<RateSource>(named("binanceRateSource")) {
            BinanceRateSource("https://api.binance.com", get(), Clock.systemDefaultZone())
        }

        single<RateSource>(named("cnbcCommoditiesRateSource")) {
            CnbcCommoditiesRateSource("https://quote.cnbc.com", get(), Clock.systemDefaultZone())
        }

        // The first argument is sent as the browser user-agent header; the Yahoo miscellaneous
        // source below takes the same value and base URL.
        single<RateSource>(named("yahooCommoditiesRateSource")) {
            YahooCommoditiesRateSource(
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36",
                "https://query1.finance.yahoo.com",
                get(),
                Clock.systemDefaultZone()
            )
        }

        single<RateSource>(named("yahooMiscellaneousRateSource")) {
            YahooMiscellaneousRateSource(
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36",
                "https://query1.finance.yahoo.com",
                get(),
                Clock.systemDefaultZone()
            )
        }

        single<FixedPriceService> { DefaultFixedPriceService(get()) }

        // The qualifier names inside the two lists decide which sources the interactor receives,
        // with two in the primary list and five in the secondary list. The list order is the order
        // passed to the interactor.
        single { FetchRatesInteractor(
            fixedPriceService = get(),
            primaryRateSources = listOf(
                get(named("openExRateSource")),
                get(named("coinbaseRateSource"))
            ),
            secondaryRateSources = listOf(
                get(named("poloniexRateSource")),
                get(named("binanceRateSource")),
                get(named("cnbcCommoditiesRateSource")),
                get(named("yahooCommoditiesRateSource")),
                get(named("yahooMiscellaneousRateSource"))
            ),
            clock = Clock.systemDefaultZone()
        ) }
    }

    /**
     * Chooses the app id from AppEnvironment.isDevelopment, so development builds and other builds
     * send different credentials to OpenEx.
     */
    private fun getOpenExAppId(context: Context): String = when {
        AppEnvironment.isDevelopment(context) -> "YOUR_OPENEX_DEV_APP_ID"
        else -> "YOUR_OPENEX_APP_ID"
    }
}
