/*
 * Wires the chart source chain for callers. An HTTP source for the given server URL is wrapped by
 * a caching source over an in-memory cache, sized by the expiry and capacity arguments and given
 * the telemetry. The result is wrapped by the pair source, so every per-code fetch a pair needs
 * goes through the cache.
 */
package net.torvitec.exchanger.charts.source.yahoo

import net.torvitec.exchanger.charts.cache.InMemoryCache
import net.torvitec.exchanger.charts.source.ChartSource
import net.torvitec.exchanger.charts.source.yahoo.cache.CacheKey
import net.torvitec.exchanger.charts.source.yahoo.cache.CacheYahooChartSource
import net.torvitec.exchanger.charts.source.yahoo.http.HttpYahooChartSource
import net.torvitec.exchanger.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.http.client.HttpClient

import org.joda.time.Duration

object YahooChartSourceFactory {
    fun create(serverUrl: String, httpClient: HttpClient, cacheExpiry: Duration, cacheCapacity: Int, chartTelemetry: ChartTelemetry): ChartSource {
        val httpSource = HttpYahooChartSource(serverUrl, httpClient)
        val cache = InMemoryCache<CacheKey, List<TimestampValue>>(cacheExpiry, cacheCapacity)
        val cacheSource = CacheYahooChartSource(cache, httpSource, chartTelemetry)
        return PairYahooChartSource(cacheSource)
    }
}
