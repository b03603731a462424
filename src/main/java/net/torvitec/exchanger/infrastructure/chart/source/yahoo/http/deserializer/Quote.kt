/*
 * Close values per point; the list and each entry may be null.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.deserializer

data class Quote (
    val close: List<Double?>?
)
