/*
 * Turns chart repository outcomes and cache hits or misses into custom events sent through the
 * injected event service. Repository events share one event name and differ only in their range,
 * result and error parameters. Cache events get a separate event name per cache, chosen by a
 * private extension, and carry only a hit or miss result.
 */
package net.torvitec.exchanger.infrastructure.charts.telemetry

import net.torvitec.exchanger.application.service.CustomEventName
import net.torvitec.exchanger.application.service.CustomEventTelemetryService
import net.torvitec.exchanger.domain.charts.ChartRange

class ChartTelemetry(private val eventTelemetryService: CustomEventTelemetryService) {

    fun reportRepositorySuccess(range: ChartRange) {
        eventTelemetryService.logCustomEventWithParameters(CustomEventName.ChartRepository,
                "range" to range.name,
                "result" to "success")
    }

    /**
     * Only the exception's simple class name is sent, so its message and stack trace never reach
     * telemetry.
     */
    fun reportRepositoryFailure(range: ChartRange, exception: Exception) {
        eventTelemetryService.logCustomEventWithParameters(CustomEventName.ChartRepository,
                "result" to "failure",
                "range" to range.name,
                "error" to exception.javaClass.simpleName)
    }

    fun reportCacheHit(cacheName: CacheName) {
        val name = cacheName.toCustomEventName()
        eventTelemetryService.logCustomEventWithParameters(name, "result" to "cache_hit")
    }

    fun reportCacheMiss(cacheName: CacheName) {
        val name = cacheName.toCustomEventName()
        eventTelemetryService.logCustomEventWithParameters(name, "result" to "cache_miss")
    }

    companion object {
        /**
         * This `when` is exhaustive, so a new CacheName constant will not compile until it is
         * mapped here.
         */
        private fun CacheName.toCustomEventName() = when (this) {
            CacheName.Coinbase -> CustomEventName.CoinbaseChartCache
            CacheName.CurrencyLayerOffline -> CustomEventName.OfflineChartCache
            CacheName.CurrencyLayerOnline -> CustomEventName.OnlineChartCache
            CacheName.Yahoo -> CustomEventName.YahooChartCache
        }
    }
}
