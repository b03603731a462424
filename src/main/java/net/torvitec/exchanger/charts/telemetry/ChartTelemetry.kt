/*
 * Turns chart repository outcomes and cache lookups into events logged through EventTelemetry.
 * Repository events share one name and differ by result, while each cache gets its own event name
 * via toValue.
 */
package net.torvitec.exchanger.charts.telemetry

import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.system.telemetry.EventTelemetry

class ChartTelemetry(private val eventTelemetry: EventTelemetry) {

    fun reportRepositorySuccess(range: ChartRange) {
        eventTelemetry.logEvent("chart_repository",
            "range" to range.name,
            "result" to "success")
    }

    fun reportRepositoryFailure(range: ChartRange, exception: Exception) {
        // Only the exception's simple class name is logged, so an IOException is reported as
        // "IOException", without its message.
        eventTelemetry.logEvent("chart_repository",
            "result" to "failure",
            "range" to range.name,
            "error" to exception.javaClass.simpleName)
    }

    fun reportCacheHit(cacheName: CacheName) {
        eventTelemetry.logEvent("${toValue(cacheName)}_chart_cache",
            "result" to "cache_hit")
    }

    fun reportCacheMiss(cacheName: CacheName) {
        eventTelemetry.logEvent("${toValue(cacheName)}_chart_cache",
            "result" to "cache_miss")
    }

    companion object {
        /**
         * The when is exhaustive, so a new CacheName must be mapped here; Yahoo yields the event
         * "yahoo_chart_cache".
         */
        private fun toValue(cacheName: CacheName) = when (cacheName) {
            CacheName.Coinbase -> "coinbase"
            CacheName.CurrencyLayerOffline -> "offline"
            CacheName.CurrencyLayerOnline -> "online"
            CacheName.Yahoo -> "yahoo"
        }
    }
}
