/*
 * Root of the deserialized response, with everything nested under its chart field.
 */
package net.torvitec.exchanger.charts.source.yahoo.http.deserializer

data class Model(val chart: Chart)
