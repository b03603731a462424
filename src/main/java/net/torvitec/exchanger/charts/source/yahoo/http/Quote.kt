/*
 * Holds one series of closing values, as doubles, for a Result.
 */
package net.torvitec.exchanger.charts.source.yahoo.http

data class Quote(
        val close: List<Double>
)
