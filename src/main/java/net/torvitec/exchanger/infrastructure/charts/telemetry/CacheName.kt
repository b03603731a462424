/*
 * Names the chart caches whose hits and misses are reported as telemetry.
 */
package net.torvitec.exchanger.infrastructure.charts.telemetry

enum class CacheName {
    Coinbase,
    CurrencyLayerOffline,
    CurrencyLayerOnline,
    Yahoo,
}
