/*
 * Holds the latest-rates JSON body; Gson leaves either field null when it is absent.
 */
package net.torvitec.exchanger.infrastructure.rates.source.openex

data class Model(
    val timestamp: Int?,
    val rates: Map<String, Double>?
)
