/*
 * Caches Coinbase series in front of a delegate source. Each request is first mapped to its listed
 * direction and looked up by that pair and range. Only on a miss is it fetched from the delegate
 * and stored. Both directions of a pair therefore share one cache entry, and a reversed request
 * receives the series inverted. Hits and misses are reported under the Coinbase cache name.
 */
package net.torvitec.exchanger.charts.source.coinbase.cache

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.cache.InMemoryCache
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Series
import net.torvitec.exchanger.charts.source.ChartSource
import net.torvitec.exchanger.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.charts.telemetry.CacheName
import net.torvitec.exchanger.charts.telemetry.ChartTelemetry

class CacheCoinbaseChartSource(private val availability: CoinbaseChartAvailability,
                               private val cache: InMemoryCache<CacheKey, Series>,
                               private val delegate: ChartSource,
                               private val telemetry: ChartTelemetry) : ChartSource {

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        // Throws IllegalPairException before any cache access when the pair is listed in neither
        // direction.
        val adjusted = availability.toAdjusted(pair)

        val key = CacheKey(pair = adjusted, range = range)
        var series = cache.find(key)
        if (series != null) {
            telemetry.reportCacheHit(cacheName)
            return if (pair == adjusted) series else series.inverse()
        }

        telemetry.reportCacheMiss(cacheName)
        series = delegate.retrieve(pair = adjusted, range = range)
        // The stored series stays in the adjusted direction, so a reversed request is inverted
        // again on every later hit.
        cache.insert(key, series)
        return if (pair == adjusted) series else series.inverse()
    }

    companion object {
        private val cacheName = CacheName.Coinbase
    }
}
