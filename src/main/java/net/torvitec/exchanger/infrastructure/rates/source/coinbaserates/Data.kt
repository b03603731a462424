/*
 * A currency together with a string-to-string map of rates, values unparsed.
 */
package net.torvitec.exchanger.infrastructure.rates.source.coinbaserates

data class Data(val currency: String, val rates: Map<String, String>)
