/*
 * One quote entry: its symbol and last value, both kept as text.
 */
package net.torvitec.exchanger.infrastructure.rates.source.cnbc

data class QuickQuote(val last: String, val symbol: String)
