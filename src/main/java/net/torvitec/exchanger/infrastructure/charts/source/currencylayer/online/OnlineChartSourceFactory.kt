/*
 * Builds the online chart source by wrapping the HTTP source in an in-memory cache keyed by code
 * pair, which records telemetry on its way.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online

import java.time.Clock
import java.time.Duration
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.cache.CacheOnlineChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.http.HttpOnlineChartSource
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.infrastructure.http.HttpClient

object OnlineChartSourceFactory {

    fun create(serverUrl: String,
               accessKey: String,
               httpClient: HttpClient,
               cacheExpiry: Duration,
               cacheSize: Int,
               chartTelemetry: ChartTelemetry): OnlineChartSource {
        // The cache reads time from the system clock in the default zone, and it gets this clock
        // along with the expiry and size limits.
        val clock = Clock.systemDefaultZone()
        val source = HttpOnlineChartSource(serverUrl, accessKey, httpClient)
        // Each create call makes its own cache, so values are shared only by callers holding the
        // same returned source.
        val cache = InMemoryCache<CodePair, List<DatestampValue>>(clock, cacheExpiry, cacheSize)

        return CacheOnlineChartSource(cache, source, chartTelemetry)
    }
}
