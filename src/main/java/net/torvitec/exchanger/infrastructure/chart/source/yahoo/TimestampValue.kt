/*
 * Holds one chart sample: a timestamp and its value.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo

internal data class TimestampValue(val timestamp: Long, val value: Double)
