/*
 * Chart metadata parsed from JSON; it holds only the currency string.
 */
package net.torvitec.exchanger.charts.yahoo.v7

data class Meta(val currency: String)
