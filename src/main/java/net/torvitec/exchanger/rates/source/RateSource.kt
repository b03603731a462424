/*
 * Identifies each rate provider; AbstractRateSource passes its value to log messages and
 * telemetry.
 */
package net.torvitec.exchanger.rates.source

enum class RateSource {
    CurrencyLayer,

    CnbcCommodities,
    YahooCommodities,

    CoinbaseProBtc,
    CoinbaseProBch,
    CoinbaseProEth,
    CoinbaseProLtc,

    CoinbaseBtc,
    CoinbaseBch,
    CoinbaseEth,
    CoinbaseLtc,

    Poloniex,

    YahooMiscellaneous
}
