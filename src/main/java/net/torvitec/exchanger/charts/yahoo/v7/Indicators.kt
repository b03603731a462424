/*
 * Wraps the list of quote entries found under a chart result.
 */
package net.torvitec.exchanger.charts.yahoo.v7

data class Indicators(val quote: List<Quote>)
