/*
 * Unchecked wrapper that GdaxChartSource throws for request and parsing failures while fetching
 * candles.
 */
package net.torvitec.exchanger.charts.gdax

class GdaxChartDataSourceException(cause: Exception) : RuntimeException(cause)
