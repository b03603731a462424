/*
 * Holds the list of results found under the response's chart key.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.http.deserializer

data class Chart(val result: List<Result>)
