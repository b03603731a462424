/*
 * Caches chart series under the availability-adjusted pair together with the range. Each lookup
 * reports a hit or a miss to telemetry. On a miss, the delegate is queried with the adjusted pair
 * and its result is stored. In both cases the series is inverted before it is returned whenever
 * the requested pair differs from the adjusted one.
 */
package net.torvitec.exchanger.infrastructure.chart.source.coinbase.cache

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chart.Series
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.ChartSource
import net.torvitec.exchanger.infrastructure.chart.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.chart.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.infrastructure.chart.telemetry.CacheName
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry

class CacheCoinbaseChartSource(private val availability: CoinbaseChartAvailability, private val cache: InMemoryCache<CacheKey, Series>, private val delegate: ChartSource, private val telemetry: ChartTelemetry) : ChartSource {

    companion object {
        private val cacheName = CacheName.Coinbase
    }

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        val adjusted = availability.toAdjusted(pair); val key = CacheKey(adjusted, range); val cached = cache.find(key)
        if (cached != null) {
            telemetry.reportCacheHit(cacheName)
            return if (pair == adjusted) cached else cached.inverse()
        } else {
            telemetry.reportCacheMiss(cacheName)
            val series = delegate.retrieve(adjusted, range)
            // The cache holds the series in the adjusted pair's orientation; any inversion applies
            // only to the returned value.
            cache.insert(key, series)
            return if (pair == adjusted) series else series.inverse()
        }
    }
}
