/*
 * Wraps another offline chart source with an in-memory cache keyed by code and range. A lookup
 * checks the cache first and returns a hit directly. On a miss it asks the delegate, stores the
 * result and returns it. Each lookup reports a hit or a miss to telemetry under one fixed cache
 * name.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.cache

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.chart.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.OfflineChartSource
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.OfflineSeries
import net.torvitec.exchanger.infrastructure.chart.telemetry.CacheName
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry

class CacheOfflineChartSource(private val cache: InMemoryCache<CacheKey, OfflineSeries>,
                              private val delegate: OfflineChartSource,
                              private val telemetry: ChartTelemetry) : OfflineChartSource {

    override fun retrieve(code: Code, range: ChartRange): OfflineSeries {
        val key = CacheKey(code = code, range = range)

        val series = cache.find(key)
        if (series != null) {
            telemetry.reportCacheHit(name = Companion.cacheName)
            return series
        }

        telemetry.reportCacheMiss(name = Companion.cacheName)

        // If the delegate fails, the exception propagates before the insert, so nothing is cached
        // for that key and the next call tries again.
        val downloadedSeries = delegate.retrieve(code, range)
        cache.insert(key, downloadedSeries)

        return downloadedSeries
    }

    companion object {
        private val cacheName = CacheName.CurrencyLayerOffline
    }
}
