/*
 * Pairs a timestamp with one value from a per-code chart series.
 */
package net.torvitec.exchanger.charts.source.yahoo

data class TimestampValue(val timestamp: Long, val value: Double)
