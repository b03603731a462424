/*
 * Serves chart points from an in-memory cache keyed by quote and range, and on a miss asks another
 * YahooChartSource and stores its result. Each lookup reports a hit or a miss to telemetry under
 * the Yahoo cache name.
 */
package net.torvitec.exchanger.charts.source.yahoo.cache

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.charts.cache.InMemoryCache
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.source.yahoo.TimestampValue
import net.torvitec.exchanger.charts.source.yahoo.YahooChartSource
import net.torvitec.exchanger.charts.telemetry.CacheName
import net.torvitec.exchanger.charts.telemetry.ChartTelemetry

class CacheYahooChartSource(private val cache: InMemoryCache<CacheKey, List<TimestampValue>>,
                            private val fallback: YahooChartSource,
                            private val telemetry: ChartTelemetry) : YahooChartSource {

    override fun retrieve(quote: Code, range: ChartRange): List<TimestampValue> {
        val key = CacheKey(code = quote, range = range)

        val historical = cache.find(key)
        // A stored empty list still counts as a hit, because only null means the key is absent.
        if (historical != null) {
            telemetry.reportCacheHit(cacheName)
            return historical
        }

        telemetry.reportCacheMiss(cacheName)
        val retrieved = fallback.retrieve(quote, range)
        // If the fallback throws, nothing is inserted and the exception reaches the caller.
        cache.insert(key, retrieved)
        return retrieved
    }

    companion object {
        private val cacheName = CacheName.Yahoo
    }
}
