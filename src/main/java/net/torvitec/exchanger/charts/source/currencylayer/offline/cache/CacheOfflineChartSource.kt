/*
 * Wraps another offline chart source with an in-memory cache keyed by quote and range. Each
 * retrieve first looks up the key. A hit is reported to telemetry and returned without touching
 * the delegate. A miss is reported, fetched from the delegate and stored under the same key.
 */
package net.torvitec.exchanger.charts.source.currencylayer.offline.cache

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.charts.cache.InMemoryCache
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.source.currencylayer.offline.OfflineChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineSeries
import net.torvitec.exchanger.charts.telemetry.CacheName
import net.torvitec.exchanger.charts.telemetry.ChartTelemetry

class CacheOfflineChartSource(
    private val cache: InMemoryCache<CacheKey, OfflineSeries>,
    private val delegate: OfflineChartSource,
    private val telemetry: ChartTelemetry) : OfflineChartSource {

    override fun retrieve(quote: Code, range: ChartRange): OfflineSeries {
        val key = CacheKey(quote, range)
        val cached = cache.find(key)

        if (cached != null) {
            telemetry.reportCacheHit(cacheName)
            return cached
        }

        telemetry.reportCacheMiss(cacheName)
        val chartSeries = delegate.retrieve(quote, range)
        // Insertion happens only after the delegate returns, so a thrown failure leaves nothing
        // cached for that key.
        cache.insert(key, chartSeries)

        return chartSeries
    }

    companion object {
        private val cacheName = CacheName.CurrencyLayerOffline
    }
}
