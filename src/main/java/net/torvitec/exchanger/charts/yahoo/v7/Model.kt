/*
 * Root of the parsed JSON body, as built by Deserializer.
 */
package net.torvitec.exchanger.charts.yahoo.v7

data class Model(val chart: Chart)
