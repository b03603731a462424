/*
 * Builds the exchange-rate stack as a Koin module of lazily created singletons. One OkHttpClient,
 * registered under the "ratesOkHttpClient" qualifier with the configured timeouts and the default
 * proxy selector, is injected into every rate source. Because all sources share the RateSource
 * type, each is bound under its own name qualifier and fetched by that name. FetchRatesService
 * takes the fixed price service, an ordered primary list of sources, an ordered secondary list and
 * a system clock. EventAnalyticsService and the types behind the unqualified get() calls must come
 * from other modules loaded into the same Koin application.
 */
package net.torvitec.exchanger.koin

import android.content.Context
import java.net.ProxySelector
import java.time.Clock
import net.torvitec.exchanger.application.service.FetchRatesService
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.rate.FixedPriceService
import net.torvitec.exchanger.infrastructure.rate.FixedRateRepository
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.repository.DefaultFixedRateRepository
import net.torvitec.exchanger.infrastructure.rates.service.DefaultFallbackSnapshotService
import net.torvitec.exchanger.infrastructure.rates.service.DefaultFixedPriceService
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import net.torvitec.exchanger.infrastructure.rates.source.binance.BinanceRateSource
import net.torvitec.exchanger.infrastructure.rates.source.cnbc.CnbcCommoditiesRateSource
import net.torvitec.exchanger.infrastructure.rates.source.coinbaserates.CoinbaseRateSource
import net.torvitec.exchanger.infrastructure.rates.source.currencylayer.CurrencyLayerRateSource
import net.torvitec.exchanger.infrastructure.rates.source.miscellaneous.YahooMiscellaneousRateSource
import net.torvitec.exchanger.infrastructure.rates.source.openex.OpenExRateSource
import net.torvitec.exchanger.infrastructure.rates.source.poloniex.PoloniexRateSource
import net.torvitec.exchanger.infrastructure.rates.source.yahoo.YahooCommoditiesRateSource
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.telemetry.RatesTelemetryAdapter
import net.torvitec.exchanger.utils.EnvironmentUtils
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Holds the module definition so that application startup can pass Rate.rates to Koin.
 */
object Rate {

    /**
     * The ID is chosen each time the OpenEx source is created: a development environment gets the
     * development ID, and any other environment gets the production ID.
     */
    private fun getOpenExAppId(context: Context): String = when {
        EnvironmentUtils.INSTANCE.isDevelopment(context) -> "YOUR_OPENEX_DEVELOPMENT_APP_ID"
        else -> "YOUR_OPENEX_PRODUCTION_APP_ID"
    }

    /**
     * Each single body runs once, on the first lookup of its type and qualifier. Later lookups
     * return that same instance.
     */
    val rates = module {

        // The binding uses the interface type, so get<FixedRateRepository>() finds it. A lookup by
        // the concrete class would not.
        single<FixedRateRepository> { DefaultFixedRateRepository() }
        single<FallbackSnapshotService> { DefaultFallbackSnapshotService() }

        // Wraps the analytics service as RatesTelemetry. Each ratesTelemetry = get() below
        // resolves to this one adapter.
        single<RatesTelemetry> { RatesTelemetryAdapter(get<EventAnalyticsService>()) }

        // The qualifier is part of the key. Sources must ask for this client by name, because an
        // unqualified get<OkHttpClient>() does not match this definition.
        single<OkHttpClient>(qualifier = named("ratesOkHttpClient")) {
            val builder = OkHttpClient.Builder()
                .connectTimeout(AppConfig.RatesConfig.connectTimeout)
                .readTimeout(AppConfig.RatesConfig.readTimeout)

            // Uses the JVM-wide default proxy selector as it stands when the client is built.
            builder.proxySelector(ProxySelector.getDefault())

            builder.build()
        }

        single<RateSource>(qualifier = named("openExRateSource")) {
            // androidContext() throws unless Koin was started with an Android context.
            val context: Context = androidContext()
            // Named arguments keep the seven constructor values matched by name rather than by
            // position.
            OpenExRateSource(
                baseUrl = AppConfig.RatesConfig.openExUrl,
                appId = getOpenExAppId(context),
                client = get(qualifier = named("ratesOkHttpClient")),
                clock = Clock.systemDefaultZone(),
                logService = AndroidLogService.of(OpenExRateSource::class),
                ratesTelemetry = get(),
                telemetryService = get()
            )
        }

        single<RateSource>(qualifier = named("currencyLayerRateSource")) {
            CurrencyLayerRateSource(
                baseUrl = AppConfig.RatesConfig.currencyLayerUrl,
                accessKey = "YOUR_CURRENCYLAYER_ACCESS_KEY",
                client = get(qualifier = named("ratesOkHttpClient")),
                clock = Clock.systemDefaultZone(),
                logService = AndroidLogService.of(CurrencyLayerRateSource::class),
                ratesTelemetry = get(),
                telemetryService = get()
            )
        }

        // These arguments are positional, so their order must follow the constructor's parameter
        // order. The last get() resolves by the type of the parameter it fills.
        single<RateSource>(qualifier = named("coinbaseRateSource")) {
            CoinbaseRateSource(
                AppConfig.RatesConfig.coinbaseUrl,
                get(qualifier = named("ratesOkHttpClient")),
                Clock.systemDefaultZone(),
                AndroidLogService.of(CoinbaseRateSource::class),
                get()
            )
        }

        single<RateSource>(qualifier = named("poloniexRateSource")) {
            PoloniexRateSource(
                AppConfig.RatesConfig.poloniexUrl,
                get(qualifier = named("ratesOkHttpClient")),
                Clock.systemDefaultZone(),
                AndroidLogService.of(PoloniexRateSource::class),
                get()
            )
        }

        single<RateSource>(qualifier = named("binanceRateSource")) {
            BinanceRateSource(
                AppConfig.RatesConfig.binanceUrl,
                get(qualifier = named("ratesOkHttpClient")),
                Clock.systemDefaultZone(),
                AndroidLogService.of(BinanceRateSource::class),
                get()
            )
        }

        single<RateSource>(qualifier = named("cnbcCommoditiesRateSource")) {
            CnbcCommoditiesRateSource(
                AppConfig.RatesConfig.cnbcUrl,
                get(qualifier = named("ratesOkHttpClient")),
                Clock.systemDefaultZone(),
                AndroidLogService.of(CnbcCommoditiesRateSource::class),
                get()
            )
        }

        // This source and the next one get the same user-agent string and the same yahooUrl base
        // address. Only the class passed to each differs.
        single<RateSource>(qualifier = named("yahooCommoditiesRateSource")) {
            YahooCommoditiesRateSource(
                userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/143.0.7499.169 Safari/537.36",
                baseUrl = AppConfig.RatesConfig.yahooUrl,
                client = get(qualifier = named("ratesOkHttpClient")),
                clock = Clock.systemDefaultZone(),
                logService = AndroidLogService.of(YahooCommoditiesRateSource::class),
                ratesTelemetry = get()
            )
        }

        single<RateSource>(qualifier = named("yahooMiscellaneousRateSource")) {
            YahooMiscellaneousRateSource(
                userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/143.0.7499.169 Safari/537.36",
                baseUrl = AppConfig.RatesConfig.yahooUrl,
                client = get(qualifier = named("ratesOkHttpClient")),
                clock = Clock.systemDefaultZone(),
                logService = AndroidLogService.of(YahooMiscellaneousRateSource::class),
                ratesTelemetry = get()
            )
        }

        // Uses the FixedRateRepository singleton, so this service and any other consumer share one
        // repository instance.
        single<FixedPriceService> { DefaultFixedPriceService(get<FixedRateRepository>()) }

        // An unqualified binding keyed by the FetchRatesService type. The first resolution creates
        // every source named in both lists, together with the shared client and the telemetry
        // adapter. Each list keeps the order written here.
        single {
            FetchRatesService(
                fixedPriceService = get(),
                primarySources = listOf(
                    get<RateSource>(qualifier = named("openExRateSource")),
                    get<RateSource>(qualifier = named("coinbaseRateSource")),
                ),
                secondarySources = listOf(
                    get<RateSource>(qualifier = named("poloniexRateSource")),
                    get<RateSource>(qualifier = named("binanceRateSource")),
                    get<RateSource>(qualifier = named("cnbcCommoditiesRateSource")),
                    get<RateSource>(qualifier = named("yahooCommoditiesRateSource")),
                    get<RateSource>(qualifier = named("yahooMiscellaneousRateSource")),
                ),
                clock = Clock.systemDefaultZone()
            )
        }
    }
}
