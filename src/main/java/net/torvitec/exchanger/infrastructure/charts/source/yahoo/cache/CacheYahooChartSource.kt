/*
 * Wraps another YahooChartSource with an in-memory cache keyed by quote and range. Each call looks
 * the key up first and reports a hit or miss to telemetry under the Yahoo cache name. On a miss it
 * asks the fallback source and stores that result before returning it.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.cache

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.infrastructure.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.TimestampValue
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.YahooChartSource
import net.torvitec.exchanger.infrastructure.charts.telemetry.CacheName
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry

class CacheYahooChartSource(
    private val cache: InMemoryCache<CacheKey, List<TimestampValue>>,
    private val fallback: YahooChartSource,
    private val telemetry: ChartTelemetry,
) : YahooChartSource {

    override fun retrieve(quote: Code, range: ChartRange): List<TimestampValue> {
        val key = CacheKey(quote, range)
        val cached = this.cache.find(key)
        // Only null counts as a miss, so a stored empty list is still a hit.
        if (cached != null) {
            this.telemetry.reportCacheHit(cacheName)
            return cached
        }

        this.telemetry.reportCacheMiss(cacheName)
        // If the fallback throws, nothing is inserted and the exception reaches the caller.
        val fetched = this.fallback.retrieve(quote, range)
        this.cache.insert(key, fetched)
        return fetched
    }

    companion object {
        private val cacheName = CacheName.Yahoo
    }
}
