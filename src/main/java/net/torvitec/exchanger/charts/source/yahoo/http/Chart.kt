/*
 * Holds the list of Result entries found under a Model's chart field.
 */
package net.torvitec.exchanger.charts.source.yahoo.http

data class Chart(val result: List<Result>)
