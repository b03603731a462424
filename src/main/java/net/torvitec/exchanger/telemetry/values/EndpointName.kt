/*
 * Fixed set of endpoint identifiers, one entry per named data or configuration source.
 */
package net.torvitec.exchanger.telemetry.values

enum class EndpointName {
    CurrencyLayer,
    YahooCurrency,
    YahooQuery,
    CnbcCommodity,
    GdaxBtc,
    GdaxEth,
    GdaxLtc,
    Poloniex,
    YahooChart,
    RemoteConfig
}
