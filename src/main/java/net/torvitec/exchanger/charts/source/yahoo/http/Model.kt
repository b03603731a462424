/*
 * Top of the data tree: wraps the one Chart that holds Results.
 */
package net.torvitec.exchanger.charts.source.yahoo.http

data class Model(val chart: Chart)
