/*
 * Assembles the online chart source as an HTTP fetcher wrapped in an in-memory cache decorator, so
 * callers get one OnlineChartSource that checks the cache before going to the network.
 */
package net.torvitec.exchanger.charts.source.currencylayer.online

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.charts.source.currencylayer.online.cache.CacheOnlineChartSource
import net.torvitec.exchanger.charts.source.currencylayer.online.http.HttpOnlineChartSource
import net.torvitec.exchanger.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.http.client.HttpClient

import org.joda.time.Duration

object OnlineChartSourceFactory {

    fun create(serverUrl: String, accessKey: String, httpClient: HttpClient, cacheExpiry: Duration, cacheCapacity: Int, chartTelemetry: ChartTelemetry): OnlineChartSource {
        val source = HttpOnlineChartSource(serverUrl, accessKey, httpClient)
        // The cache is keyed per currency pair and holds whole series; its expiry and capacity
        // come straight from the caller.
        val cache = InMemoryCache<CodePair, List<DatestampValue>>(cacheExpiry, cacheCapacity)

        return CacheOnlineChartSource(cache, source, chartTelemetry)
    }
}
