/*
 * Holds the list of chart results inside the top-level Model.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.deserializer

data class Chart (
    val result: List<Result>
)
