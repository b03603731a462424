/*
 * Holds the list of chart results nested under the Model's chart field.
 */
package net.torvitec.exchanger.charts.source.yahoo.http.deserializer

data class Chart(val result: List<Result>)
