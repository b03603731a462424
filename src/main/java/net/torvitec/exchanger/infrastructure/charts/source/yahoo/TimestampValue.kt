/*
 * Pairs a Double value with its Long timestamp.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo

data class TimestampValue(val timestamp: Long, val value: Double)
