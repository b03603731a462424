/*
 * One chart result: currency meta, optional timestamps and indicator quotes.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.deserializer

data class Result (
    val meta: Meta,
    val timestamp: List<Long>?,
    val indicators: Indicators
)
