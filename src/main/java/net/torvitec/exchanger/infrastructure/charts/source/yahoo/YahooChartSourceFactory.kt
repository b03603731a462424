/*
 * Wires the Yahoo chart pipeline in a fixed order: an HTTP source, then a cache-backed source
 * around it, then a pair-building source on top. Each per-currency request made by the pair logic
 * reaches the cache layer before any HTTP call.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo

import java.time.Clock
import java.time.Duration
import net.torvitec.exchanger.application.service.ChartSource
import net.torvitec.exchanger.infrastructure.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.cache.CacheKey
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.cache.CacheYahooChartSource
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.http.HttpYahooChartSource
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.infrastructure.http.HttpClient

object YahooChartSourceFactory {

    fun create(userAgent: String, serverUrl: String, httpClient: HttpClient, cacheExpiry: Duration,
               maxEntries: Int, chartTelemetry: ChartTelemetry) : ChartSource {
        // The cache measures its entry expiry against this system-zone clock.
        val clock = Clock.systemDefaultZone()

        val httpSource = HttpYahooChartSource(userAgent, serverUrl, httpClient)
        // Entries expire after cacheExpiry. The cache holds at most maxEntries keys.
        val cache = InMemoryCache<CacheKey, List<TimestampValue>>(clock, cacheExpiry, maxEntries)
        val cacheSource = CacheYahooChartSource(cache, httpSource, chartTelemetry)
        // Callers receive only the outermost layer, so the cache and HTTP sources are not
        // reachable from outside.
        return PairYahooChartSource(cacheSource)
    }
}
