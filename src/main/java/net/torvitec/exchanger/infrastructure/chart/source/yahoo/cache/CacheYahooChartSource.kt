/*
 * Puts a read-through cache, keyed by code and range, in front of another YahooChartSource. When
 * the lookup finds a list, including an empty one, it reports a hit and returns that list.
 * Otherwise it reports a miss, asks the fallback, stores the fallback's result and returns it.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.cache

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.chart.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.TimestampValue
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.YahooChartSource
import net.torvitec.exchanger.infrastructure.chart.telemetry.CacheName
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry

internal class CacheYahooChartSource(private val cache: InMemoryCache<CacheKey, List<TimestampValue>>,
                                     private val fallback: YahooChartSource,
                                     private val telemetry: ChartTelemetry) : YahooChartSource {

    override fun retrieve(code: Code, range: ChartRange): List<TimestampValue> {
        val cacheKey = CacheKey(code, range)

        val value = cache.find(cacheKey)
        if (value != null) {
            telemetry.reportCacheHit(cacheName)
            return value
        }

        telemetry.reportCacheMiss(cacheName)

        // If the fallback throws, nothing is inserted and the exception reaches the caller, so the
        // next call tries again.
        val result = fallback.retrieve(code, range)
        cache.insert(cacheKey, result)

        return result
    }

    companion object {
        private val cacheName = CacheName.Yahoo
    }
}
