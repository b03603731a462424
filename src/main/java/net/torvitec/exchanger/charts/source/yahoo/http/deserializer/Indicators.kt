/*
 * Groups the quote series for one Result, each Quote carrying closing prices.
 */
package net.torvitec.exchanger.charts.source.yahoo.http.deserializer

data class Indicators(val quote: List<Quote>)
