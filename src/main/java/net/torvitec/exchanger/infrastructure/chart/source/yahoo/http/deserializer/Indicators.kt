/*
 * Groups the quote series found in each chart result's indicators.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.deserializer

data class Indicators (
    val quote: List<Quote>
)
