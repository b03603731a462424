/*
 * Builds the Coinbase chart source as an in-memory cache layer in front of the HTTP source, so
 * repeated requests can be answered without a network call.
 */
package net.torvitec.exchanger.infrastructure.charts.source.coinbase

import java.time.Clock
import java.time.Duration

import net.torvitec.exchanger.application.service.ChartSource
import net.torvitec.exchanger.domain.charts.Series
import net.torvitec.exchanger.infrastructure.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.infrastructure.charts.source.coinbase.cache.CacheCoinbaseChartSource
import net.torvitec.exchanger.infrastructure.charts.source.coinbase.cache.CacheKey
import net.torvitec.exchanger.infrastructure.charts.source.coinbase.http.HttpCoinbaseChartSource
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.infrastructure.http.HttpClient

object CoinbaseChartSourceFactory {

    fun create(availability: CoinbaseChartAvailability,
               serverUrl: String, httpClient: HttpClient,
               cacheExpiry: Duration, cacheSize: Int,
               chartTelemetry: ChartTelemetry): ChartSource {
        // The system clock is handed to the cache together with cacheExpiry and cacheSize.
        val clock = Clock.systemDefaultZone()
        val source = HttpCoinbaseChartSource(serverUrl, httpClient)
        val cache = InMemoryCache<CacheKey, Series>(clock, cacheExpiry, cacheSize)
        // The same availability object normalises pairs in the cache layer, so cache keys and HTTP
        // requests both use the pair orientation listed as supported.
        return CacheCoinbaseChartSource(availability, cache, source, chartTelemetry)
    }
}
