/*
 * Holds the returnTicker pairs this program reads, one nullable field per JSON key, so a pair
 * absent from the response stays null.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.poloniex

data class Model(val BTC_BCH: Ticker?
                 , val BTC_DASH: Ticker?
                 , val BTC_DOGE: Ticker?
                 , val BTC_ETC: Ticker?
                 , val BTC_GNT: Ticker?
                 , val BTC_NXT: Ticker?
                 , val BTC_STR: Ticker?
                 , val BTC_XEM: Ticker?
                 , val BTC_XMR: Ticker?
                 , val BTC_XRP: Ticker?
                 , val BTC_ZEC: Ticker?)
