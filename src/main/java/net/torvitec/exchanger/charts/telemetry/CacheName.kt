/*
 * Names the chart caches, which ChartTelemetry maps to lowercase event-name prefixes.
 */
package net.torvitec.exchanger.charts.telemetry

enum class CacheName {
    Coinbase,
    CurrencyLayerOffline,
    CurrencyLayerOnline,
    Yahoo
}
