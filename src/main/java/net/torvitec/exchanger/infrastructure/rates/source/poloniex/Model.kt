/*
 * Groups fifteen nullable Ticker values, one for each USDT pair named by its properties, so that
 * any pair can be absent.
 */
package net.torvitec.exchanger.infrastructure.rates.source.poloniex

data class Model(val USDT_BTC: Ticker?, val USDT_BNB: Ticker?, val USDT_BCH: Ticker?, val USDT_DASH: Ticker?,
                 val USDT_DOGE: Ticker?, val USDT_ETH: Ticker?, val USDT_ETC: Ticker?, val USDT_LTC: Ticker?,
                 val USDT_STR: Ticker?, val USDT_TRX: Ticker?, val USDT_VET: Ticker?, val USDT_XEM: Ticker?,
                 val USDT_XMR: Ticker?, val USDT_XRP: Ticker?, val USDT_ZEC: Ticker?)
