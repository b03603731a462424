/*
 * Carries one nullable rate string per currency code, filled by Gson from the JSON keys of the
 * same name. A key absent from the response leaves its field null.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasefx

/**
 * Only BCH, BTC, ETC, ETH and LTC are read by CoinbaseFxRateSource.toRate, which parses each
 * string with MoreMath.toBigDecimal.
 */
data class Rates(val ALGO: String?,
                 val ATOM: String?,
                 val BAT: String?,
                 val BCH: String?,
                 val BSV: String?,
                 val BTC: String?,
                 val COMP: String?,
                 val DAI: String?,
                 val DASH: String?,
                 val EOS: String?,
                 val ETC: String?,
                 val ETH: String?,
                 val KNC: String?,
                 val LINK: String?,
                 val LTC: String?,
                 val MKR: String?,
                 val OMG: String?,
                 val OXT: String?,
                 val REP: String?,
                 val XLM: String?,
                 val XRP: String?,
                 val XTZ: String?,
                 val ZEC: String?,
                 val ZRX: String?)
