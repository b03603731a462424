package net.torvitec.exchanger.koin

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository
import net.torvitec.exchanger.infrastructure.chart.ChartRepository
import net.torvitec.exchanger.infrastructure.chart.ChartSource
import net.torvitec.exchanger.infrastructure.chart.repository.FixedRateChartAvailabilityRepository
import net.torvitec.exchanger.infrastructure.chart.repository.FixedRateChartRepository
import net.torvitec.exchanger.infrastructure.chart.source.MasterChartSource
import net.torvitec.exchanger.infrastructure.chart.source.coinbase.CoinbaseChartSourceFactory
import net.torvitec.exchanger.infrastructure.chart.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.CurrencyLayerChartSourceFactory
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.availability.CurrencyLayerChartAvailability
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.OfflineChartSourceFactory
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.OnlineChartSourceFactory
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.YahooChartSourceFactory
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.availability.YahooChartAvailability
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.rate.FixedRateRepository
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import org.koin.core.qualifier.named
import org.koin.dsl.module

object Chart {

    /**
     * Yahoo answers chart requests only with a browser-style user agent. It is the same one the
     * Yahoo rate sources in koin.Rate send; change them together.
     */
    private const val YahooUserAgent =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/143.0.7499.169 Safari/537.36"

    /**
     * Every definition here is a Koin single. FixedRateRepository, InternetConnectionService and
     * EventAnalyticsService come from the Rate and Core/Telemetry modules, which must be loaded
     * alongside this one.
     */
    val chart = module {

        // Each availability is injected twice, into MasterChartSource and into the availability
        // repository, so both answer from the same tables.
        single { CoinbaseChartAvailability() }
        single { YahooChartAvailability() }
        single { CurrencyLayerChartAvailability() }

        single { ChartTelemetry(get<EventAnalyticsService>()) }

        // One client is shared by every chart source, so they all use the same timeouts and
        // telemetry.
        single<HttpClient>(qualifier = named("chartsHttpClient")) {
            HttpClient(
                internetConnectionService = get<InternetConnectionService>(),
                eventTelemetryService = get<EventAnalyticsService>(),
                connectTimeout = AppConfig.ChartsConfig.connectTimeout,
                readTimeout = AppConfig.ChartsConfig.readTimeout,
            )
        }

        // The factories are Java, so their arguments are positional.
        single<ChartSource>(qualifier = named("coinbaseChartSource")) {
            CoinbaseChartSourceFactory.INSTANCE.create(
                get<CoinbaseChartAvailability>(),
                AppConfig.ChartsConfig.coinbaseUrl,
                get<HttpClient>(qualifier = named("chartsHttpClient")),
                AppConfig.ChartsConfig.cacheExpiry,
                AppConfig.ChartsConfig.cacheCapacity,
                get<ChartTelemetry>(),
            )
        }

        single<ChartSource>(qualifier = named("yahooChartSource")) {
            YahooChartSourceFactory.INSTANCE.create(
                YahooUserAgent,
                AppConfig.ChartsConfig.yahooUrl,
                get<HttpClient>(qualifier = named("chartsHttpClient")),
                AppConfig.ChartsConfig.cacheExpiry,
                AppConfig.ChartsConfig.cacheCapacity,
                get<ChartTelemetry>(),
            )
        }

        // CurrencyLayer combines the online timeframe API with the offline weekly and monthly
        // history. Only the offline source uses the longer offline cache expiry.
        single<ChartSource>(qualifier = named("currencyLayerChartSource")) {
            val httpClient = get<HttpClient>(qualifier = named("chartsHttpClient"))
            val offlineChartSource = OfflineChartSourceFactory.INSTANCE.create(
                AppConfig.ChartsConfig.offlineChartsUrl,
                AppConfig.ChartsConfig.offlineChartsSecret,
                httpClient,
                AppConfig.ChartsConfig.offlineCacheExpiry,
                AppConfig.ChartsConfig.cacheCapacity,
                get<ChartTelemetry>(),
            )
            val onlineChartSource = OnlineChartSourceFactory.INSTANCE.create(
                AppConfig.ChartsConfig.currencyLayerUrl,
                AppConfig.ChartsConfig.currencyLayerAccessKey,
                httpClient,
                AppConfig.ChartsConfig.cacheExpiry,
                AppConfig.ChartsConfig.cacheCapacity,
                get<ChartTelemetry>(),
            )
            CurrencyLayerChartSourceFactory.INSTANCE.create(offlineChartSource, onlineChartSource)
        }

        // Each source is paired with its own availability; MasterChartSource tries Coinbase,
        // then Yahoo, then CurrencyLayer.
        single<ChartSource>(qualifier = named("masterChartSource")) {
            MasterChartSource(
                get<CoinbaseChartAvailability>(),
                get<ChartSource>(qualifier = named("coinbaseChartSource")),
                get<YahooChartAvailability>(),
                get<ChartSource>(qualifier = named("yahooChartSource")),
                get<CurrencyLayerChartAvailability>(),
                get<ChartSource>(qualifier = named("currencyLayerChartSource")),
            )
        }

        // Both repositories resolve fixed-rate codes through the same FixedRateRepository
        // singleton that koin.Rate registers.
        single<ChartRepository> {
            FixedRateChartRepository(
                fixedRateRepository = get<FixedRateRepository>(),
                chartSourceDelegate = get<ChartSource>(qualifier = named("masterChartSource")),
            )
        }

        single<ChartAvailabilityRepository> {
            FixedRateChartAvailabilityRepository(
                get<CoinbaseChartAvailability>(),
                get<YahooChartAvailability>(),
                get<CurrencyLayerChartAvailability>(),
                get<FixedRateRepository>(),
            )
        }
    }
}
