/*
 * Root of the deserialized response body, wrapping a single Chart.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.deserializer

data class Model (
    val chart: Chart
)
