/*
 * Caches offline series in front of another OfflineChartSource, keyed by quote code and range. A
 * hit returns the stored series. A miss fetches from the delegate, stores the result and returns
 * it. Each outcome is reported to telemetry under one fixed cache name.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.cache

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.infrastructure.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineSeries
import net.torvitec.exchanger.infrastructure.charts.telemetry.CacheName
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry

internal class CacheOfflineChartSource(private val cache: InMemoryCache<CacheKey, OfflineSeries>,
                                      private val delegate: OfflineChartSource,
                                      private val telemetry: ChartTelemetry) : OfflineChartSource {

    companion object {
        private val cacheName = CacheName.CurrencyLayerOffline
    }

    override fun retrieve(quote: Code, range: ChartRange): OfflineSeries {
        val key = CacheKey(quote, range)

        // A null result counts as a miss, so the delegate is asked again.
        val cached = cache.find(key)
        return when {
            cached != null -> {
                telemetry.reportCacheHit(cacheName)
                cached
            }
            else -> {
                telemetry.reportCacheMiss(cacheName)

                // The insert runs only after the delegate returns, so a fetch that throws leaves
                // the cache unchanged and the exception reaches the caller.
                val fresh = delegate.retrieve(quote, range)
                cache.insert(key, fresh)
                fresh
            }
        }
    }
}
