/*
 * Names the rate sources that RateSourcePrices tags its prices with.
 */
package net.torvitec.exchanger.domain.rates

enum class RateSourceName {
    BankOfSouthSudan,
    Binance,
    CnbcCommodities,
    Coinbase,
    CurrencyLayer,
    Poloniex,
    YahooCommodities,
    YahooMiscellaneous
}
