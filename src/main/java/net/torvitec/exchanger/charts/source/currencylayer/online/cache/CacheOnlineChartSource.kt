/*
 * Wraps another chart source with a cache that answers a pair either directly or from the stored
 * series of its inverse pair. It falls back to the delegate only when neither entry is present.
 */
package net.torvitec.exchanger.charts.source.currencylayer.online.cache

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.charts.source.currencylayer.online.OnlineChartSource
import net.torvitec.exchanger.charts.telemetry.CacheName
import net.torvitec.exchanger.charts.telemetry.ChartTelemetry

class CacheOnlineChartSource(private val cache: InMemoryCache<CodePair, List<DatestampValue>>,
                             private val delegate: OnlineChartSource, private val telemetry: ChartTelemetry) : OnlineChartSource {

    companion object {
        private val cacheName = CacheName.CurrencyLayerOnline
    }

    override fun retrieve(pair: CodePair): List<DatestampValue> {

        val direct = cache.find(pair)
        if (direct != null) {
            telemetry.reportCacheHit(cacheName)
            return direct
        }

        // A series stored for the inverse pair also counts as a hit. It is converted point by
        // point and is not stored under the requested pair, so every later request for this pair
        // converts it again.
        val reciprocal = cache.find(pair.inverse())
        if (reciprocal != null) {
            telemetry.reportCacheHit(cacheName)
            return reciprocal(reciprocal)
        }

        telemetry.reportCacheMiss(cacheName)
        val values = delegate.retrieve(pair)
        // Only delegate results are inserted, keyed by the requested pair; if the delegate throws,
        // the exception propagates and nothing is cached.
        cache.insert(pair, values)

        return values
    }

    private fun reciprocal(points: List<DatestampValue>): List<DatestampValue> {
        return points.map { it.copy(value = MoreMath.reciprocal(it.value)) }
    }
}
