/*
 * Wires up the offline chart chain. A PairOfflineChartSource asks a CacheOfflineChartSource, which
 * returns a stored series or falls through to the HTTP source and stores what it gets back.
 * Callers supply the endpoint, key, client, cache limits and telemetry.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline

import java.time.Clock
import java.time.Duration

import net.torvitec.exchanger.infrastructure.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.cache.CacheKey
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.cache.CacheOfflineChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.http.HttpOfflineChartSource
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.infrastructure.http.HttpClient

internal object OfflineChartSourceFactory {

    fun create(serverUrl: String, secretKey: String, httpClient: HttpClient, cacheExpiry: Duration, cacheSize: Int, chartTelemetry: ChartTelemetry): PairOfflineChartSource {
        val httpOfflineChartSource = HttpOfflineChartSource(serverUrl, secretKey, httpClient)

        val clock = Clock.systemDefaultZone()
        // Entries are keyed by quote code and range. The expiry and size limits are passed through
        // from the caller unchanged.
        val cache = InMemoryCache<CacheKey, OfflineSeries>(clock, cacheExpiry, cacheSize)
        val cacheOfflineChartSource = CacheOfflineChartSource(cache, httpOfflineChartSource, chartTelemetry)

        return PairOfflineChartSource(cacheOfflineChartSource)
    }
}
