/*
 * Assembles a ChartRepository from chart sources that all share one HttpClient and one
 * ChartTelemetry. Coinbase, Yahoo, offline and online sources are built first. The offline and
 * online sources are merged into one currency-layer source. MasterChartSource then pairs each of
 * the three resulting sources with its availability singleton. Every source receives the same
 * cacheCapacity, and every source except the offline one uses cacheExpiry.
 */
package net.torvitec.exchanger.charts.repository

import net.torvitec.exchanger.charts.client.HttpClient
import net.torvitec.exchanger.charts.source.MasterChartSource
import net.torvitec.exchanger.charts.source.coinbase.CoinbaseChartSourceFactory
import net.torvitec.exchanger.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.charts.source.currencylayer.CurrencyLayerChartSourceFactory
import net.torvitec.exchanger.charts.source.currencylayer.availability.CurrencyLayerChartAvailability
import net.torvitec.exchanger.charts.source.currencylayer.offline.OfflineChartSourceFactory
import net.torvitec.exchanger.charts.source.currencylayer.online.OnlineChartSourceFactory
import net.torvitec.exchanger.charts.source.yahoo.YahooChartSourceFactory
import net.torvitec.exchanger.charts.source.yahoo.availability.YahooChartAvailability
import net.torvitec.exchanger.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.system.connectivity.InternetConnectivity
import net.torvitec.exchanger.system.telemetry.EventTelemetry
import org.joda.time.Duration

object FixedRateChartRepositoryFactory {

    fun create(coinbaseProServerUrl: String,
               yahooChartServerUrl: String,
               netlifyChartServerUrl: String,
               netlifyChartServerSecretKey: String,
               currencyLayerServerUrl: String,
               currencyLayerAccessKey: String,
               connectTimeout: Duration,
               readTimeout: Duration,
               cacheExpiry: Duration,
               offlineCacheExpiry: Duration,
               cacheCapacity: Int,
               internetConnectivity: InternetConnectivity,
               eventTelemetry: EventTelemetry,
               legacyTlsFix: Boolean): ChartRepository {

        // An empty list means the client sends no extra headers.
        val customHeaders = emptyList<Pair<String, String>>()
        // This one client serves every source, so its connectivity check, timeouts and global Fuel
        // proxy and socket settings apply to all chart requests.
        val httpClient = HttpClient(
            internetConnectivity,
            eventTelemetry,
            customHeaders,
            connectTimeout,
            readTimeout,
            legacyTlsFix,
        )

        // A single telemetry wrapper over eventTelemetry is shared by all sources.
        val chartTelemetry = ChartTelemetry(eventTelemetry)

        // The Coinbase source receives the same availability instance that MasterChartSource gets
        // below.
        val coinbaseChartSource = CoinbaseChartSourceFactory.create(
            CoinbaseChartAvailability.instance,
            coinbaseProServerUrl,
            httpClient,
            cacheExpiry,
            cacheCapacity,
            chartTelemetry,
        )
        val yahooChartSource = YahooChartSourceFactory.create(
            yahooChartServerUrl,
            httpClient,
            cacheExpiry,
            cacheCapacity,
            chartTelemetry,
        )
        // This source uses offlineCacheExpiry instead of cacheExpiry and authenticates with the
        // secret key.
        val offlineChartSource = OfflineChartSourceFactory.create(
            netlifyChartServerUrl,
            netlifyChartServerSecretKey,
            httpClient,
            offlineCacheExpiry,
            cacheCapacity,
            chartTelemetry,
        )
        // This source authenticates with the access key and uses the regular cacheExpiry.
        val onlineChartSource = OnlineChartSourceFactory.create(
            currencyLayerServerUrl,
            currencyLayerAccessKey,
            httpClient,
            cacheExpiry,
            cacheCapacity,
            chartTelemetry,
        )
        // Offline and online sources are passed in that order and combined into the single
        // currency-layer source.
        val currencyLayerChartSource = CurrencyLayerChartSourceFactory.create(
            offlineChartSource,
            onlineChartSource,
        )

        // Each source is paired with its availability singleton, in the order Coinbase, Yahoo,
        // currency layer.
        val masterChartSource = MasterChartSource(
            CoinbaseChartAvailability.instance,
            coinbaseChartSource,
            YahooChartAvailability.instance,
            yahooChartSource,
            CurrencyLayerChartAvailability.instance,
            currencyLayerChartSource,
        )

        return FixedRateChartRepository(masterChartSource)
    }

}
