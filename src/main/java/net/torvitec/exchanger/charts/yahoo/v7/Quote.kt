/*
 * One quote entry, carrying the list of closing values.
 */
package net.torvitec.exchanger.charts.yahoo.v7

data class Quote(val close: List<Double>)
