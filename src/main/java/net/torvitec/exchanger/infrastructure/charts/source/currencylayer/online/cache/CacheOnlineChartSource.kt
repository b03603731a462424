/*
 * Serves a currency pair's online chart series from an in-memory cache and falls back to the
 * wrapped source only when neither the pair nor its inverse is cached. A hit under the inverse
 * pair is returned with every value replaced by its reciprocal. A miss is reported to telemetry,
 * fetched from the delegate, and stored under the requested pair only.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.cache

import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.OnlineChartSource
import net.torvitec.exchanger.infrastructure.charts.telemetry.CacheName
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.util.MoreMath

internal class CacheOnlineChartSource(private val cache: InMemoryCache<CodePair, List<DatestampValue>>,
                                      private val delegate: OnlineChartSource, private val telemetry: ChartTelemetry)
    : OnlineChartSource {

    companion object {
        private val cacheName = CacheName.CurrencyLayerOnline
    }

    override fun retrieve(pair: CodePair): List<DatestampValue> {
        // A direct hit returns the cached list as it is.
        cache.find(pair)?.apply {
            telemetry.reportCacheHit(cacheName)
            return this
        }

        // If the inverse pair is cached, its series is reused instead of fetching again: a cached
        // EUR/USD value of 1.25 comes back as 0.8 for USD/EUR.
        cache.find(pair.inverse())?.apply {
            telemetry.reportCacheHit(cacheName)
            return reciprocal(this)
        }

        telemetry.reportCacheMiss(cacheName)

        // If the delegate throws, the exception propagates and nothing is inserted.
        val series = delegate.retrieve(pair)
        cache.insert(pair, series)
        return series
    }

    private fun reciprocal(values: List<DatestampValue>) = values.map { value ->
        val reciprocal = MoreMath.reciprocal(value.value)
        value.copy(value = reciprocal)
    }
}
