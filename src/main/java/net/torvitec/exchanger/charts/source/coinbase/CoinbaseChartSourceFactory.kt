/*
 * Assembles the Coinbase chart source. An HTTP-backed source for the given server URL is wrapped
 * in a caching source. That caching source holds an in-memory cache keyed by pair and range and
 * reports to the given telemetry. Callers receive only the ChartSource interface, so every request
 * passes through the cache layer first.
 */
package net.torvitec.exchanger.charts.source.coinbase

import net.torvitec.exchanger.charts.cache.InMemoryCache
import net.torvitec.exchanger.charts.model.Series
import net.torvitec.exchanger.charts.source.ChartSource
import net.torvitec.exchanger.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.charts.source.coinbase.cache.CacheCoinbaseChartSource
import net.torvitec.exchanger.charts.source.coinbase.cache.CacheKey
import net.torvitec.exchanger.charts.source.coinbase.http.HttpCoinbaseChartSource
import net.torvitec.exchanger.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.http.client.HttpClient

import org.joda.time.Duration

object CoinbaseChartSourceFactory {

    fun create(availability: CoinbaseChartAvailability, serverUrl: String, httpClient: HttpClient,
               cacheExpiry: Duration, cacheCapacity: Int,
               chartTelemetry: ChartTelemetry) : ChartSource {

        val source = HttpCoinbaseChartSource(serverUrl, httpClient)
        // Each call to create builds a fresh cache, so sources from separate calls never share
        // entries.
        val cache = InMemoryCache<CacheKey, Series>(cacheExpiry, cacheCapacity)
        return CacheCoinbaseChartSource(availability = availability, cache = cache, delegate = source, telemetry = chartTelemetry)
    }

}
