/*
 * Wraps any chart retrieval failure in an unchecked exception that keeps the cause.
 */
package net.torvitec.exchanger.charts.yahoo.v7

class YahooChartSourceException(cause: Throwable): RuntimeException(cause)
