/*
 * Groups the Quote series belonging to one Result as a list.
 */
package net.torvitec.exchanger.charts.source.yahoo.http

data class Indicators(val quote: List<Quote>)
