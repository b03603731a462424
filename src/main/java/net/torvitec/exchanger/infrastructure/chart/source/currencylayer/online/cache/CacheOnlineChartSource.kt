/*
 * Wraps an online chart source with an in-memory cache of rate lists keyed by currency pair. A
 * lookup tries the requested pair first, then the swapped pair, whose cached values are inverted
 * point by point. Only if both miss does it call the delegate, and it caches that result under the
 * requested pair.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.cache

import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.OnlineChartSource
import net.torvitec.exchanger.infrastructure.chart.telemetry.CacheName
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry
import net.torvitec.exchanger.util.math.MoreMath

class CacheOnlineChartSource(private val cache: InMemoryCache<CodePair, List<DatestampValue>>,
                             private val delegate: OnlineChartSource,
                             private val telemetry: ChartTelemetry) : OnlineChartSource {

    /**
     * Keeps each datestamp and replaces only its value with MoreMath.reciprocal of that value.
     */
    private fun reciprocal(values: List<DatestampValue>): List<DatestampValue> =
            values.map { value -> value.copy(value = MoreMath.reciprocal(value.value)) }

    override fun retrieve(pair: CodePair): List<DatestampValue> {
        val values = cache.find(pair)
        if (values != null) {
            telemetry.reportCacheHit(name = Companion.cacheName)
            return values
        }

        // A swapped-pair hit is not stored under the requested pair, so every such hit recomputes
        // the reciprocal list and still counts as a cache hit.
        val reverseValues = cache.find(pair.swap())
        if (reverseValues != null) {
            telemetry.reportCacheHit(name = Companion.cacheName)
            return reciprocal(reverseValues)
        }

        telemetry.reportCacheMiss(name = Companion.cacheName)

        val downloadValues = delegate.retrieve(pair)
        cache.insert(pair, downloadValues)

        return downloadValues
    }

    companion object {
        private val cacheName = CacheName.CurrencyLayerOnline
    }
}
