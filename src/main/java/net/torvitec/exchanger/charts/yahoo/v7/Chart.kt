/*
 * Top-level chart object in the parsed JSON, holding its result list.
 */
package net.torvitec.exchanger.charts.yahoo.v7

data class Chart(val result: List<Result>)
