/*
 * Root of the parsed response, whose single chart field holds everything else.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.http.deserializer

data class Model(val chart: Chart)
