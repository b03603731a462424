/*
 * A closed set of rate source identifiers; declaration order fixes each constant's ordinal.
 */
package net.torvitec.exchanger.domain.entity.rate

enum class RateSourceName {
    Binance,
    SeekingAlpha,
    CnbcCommodities,
    Coinbase,
    CurrencyLayer,
    OpenEx,
    Poloniex,
    YahooCommodities,
    YahooMiscellaneous
}
