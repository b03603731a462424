/*
 * Turns chart cache and repository outcomes into custom analytics events sent through
 * EventAnalyticsService. Cache hits and misses go to a per-cache event name, chosen by the
 * companion's mapping and tagged with a result parameter. Repository outcomes share one
 * ChartRepository event, tagged with the range name and, on failure, the exception's simple class
 * name.
 */
package net.torvitec.exchanger.infrastructure.chart.telemetry

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.infrastructure.chart.ChartTelemetryIface
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

class ChartTelemetry(
    private val eventTelemetryService: EventAnalyticsService,
) : ChartTelemetryIface {

    fun reportCacheHit(name: CacheName) {
        eventTelemetryService.logCustomEventWithParameters(
            name.toCustomEventName(),
            "result" to "cache_hit"
        )
    }

    fun reportCacheMiss(name: CacheName) {
        eventTelemetryService.logCustomEventWithParameters(
            name.toCustomEventName(),
            "result" to "cache_miss"
        )
    }

    /**
     * The error parameter holds only the exception's class name, so a failing IOException is
     * logged as "IOException" without its message.
     */
    override fun reportRepositoryFailure(range: ChartRange, e: Exception) {
        eventTelemetryService.logCustomEventWithParameters(
            CustomEventName.ChartRepository,
            "result" to "failure",
            "range" to range.name,
            "error" to e.javaClass.simpleName,
        )
    }

    override fun reportRepositorySuccess(range: ChartRange) {
        eventTelemetryService.logCustomEventWithParameters(
            CustomEventName.ChartRepository,
            "range" to range.name,
            "result" to "success"
        )
    }

    companion object {
        /**
         * This when has no else branch, so adding a CacheName entry stops compilation until that
         * entry is mapped here.
         */
        private fun CacheName.toCustomEventName() = when (this) {
            CacheName.Coinbase -> CustomEventName.CoinbaseChartCache
            CacheName.CurrencyLayerOffline -> CustomEventName.OfflineChartCache
            CacheName.CurrencyLayerOnline -> CustomEventName.OnlineChartCache
            CacheName.Yahoo -> CustomEventName.YahooChartCache
        }
    }
}
