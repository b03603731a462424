/*
 * Wraps the quote list, whose entries each hold an optional close series.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.http.deserializer

data class Indicators(val quote: List<Quote>)
