/*
 * Pairs one chart point's datestamp text with its numeric rate value.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain

data class DatestampValue(val datestamp: String, val value: Double)
