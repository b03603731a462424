/*
 * Carries the currency string attached to a single Result's metadata.
 */
package net.torvitec.exchanger.charts.source.yahoo.http

data class Meta (val currency: String)
