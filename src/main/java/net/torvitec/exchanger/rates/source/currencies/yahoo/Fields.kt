/*
 * Quote data for one entry: an optional symbol and its price as text.
 */
package net.torvitec.exchanger.rates.source.currencies.yahoo

data class Fields(val symbol: String?, val price: String)
