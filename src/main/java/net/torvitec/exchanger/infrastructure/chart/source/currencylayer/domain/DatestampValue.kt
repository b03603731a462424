/*
 * Holds one rate value under its textual day stamp.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.domain

data class DatestampValue(val datestamp: String, val value: Double)
