/*
 * Fetches the whole Poloniex ticker in one request and turns each of eleven BTC-quoted pairs into
 * a rate. toRates pairs each Code with its Model field. toRate drops pairs that the response
 * lacked. toValue takes the price from the highest bid and the lowest ask.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.poloniex

import java.math.BigDecimal
import java.net.URI

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.rates.source.AbstractRateSource
import net.torvitec.exchanger.rates.source.RateSource
import net.torvitec.exchanger.rates.source.RatesTelemetry
import net.torvitec.exchanger.rates.source.currencies.CurrenciesRateSource

import org.joda.time.Duration
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PoloniexRateSource(serverUrl: String
                         , connectTimeout: Duration
                         , readTimeout: Duration
                         , telemetry: RatesTelemetry) : AbstractRateSource<Model>(RateSource.Poloniex, emptyList(), connectTimeout, readTimeout, telemetry)
    , CurrenciesRateSource {

    override val log: Logger = LoggerFactory.getLogger(PoloniexRateSource::class.java)

    override val uri = URI.create(serverUrl + "/public?command=returnTicker")

    override val deserializer = Deserializer()

    override fun toRates(model: Model): List<Rate> {

        // Codes are matched to Model fields by hand, so a new pair needs both a Model field and an
        // entry here.
        val codes = mapOf(
                Code.BCH to model.BTC_BCH
                , Code.DASH to model.BTC_DASH
                , Code.DOGE to model.BTC_DOGE
                , Code.ETC to model.BTC_ETC
                , Code.GNT to model.BTC_GNT
                , Code.NXT to model.BTC_NXT
                , Code.STR to model.BTC_STR
                , Code.XEM to model.BTC_XEM
                , Code.XMR to model.BTC_XMR
                , Code.XRP to model.BTC_XRP
                , Code.ZEC to model.BTC_ZEC)

        // Pairs missing from the response, or with neither side parseable, give null and are
        // dropped, so the list can hold fewer than eleven rates or none.
        return codes.map { toRate(it.key, it.value) }.filterNotNull()
    }

    private fun toRate(code: Code, ticker: Ticker?): Rate? {
        if (ticker == null) return null

        val value = toValue(ticker)

        // Stored from BTC to the code as quoted, without the reciprocal taken in the Coinbase Pro
        // source.
        return value?.let{ Rate(Code.BTC, code, value) }
    }

    // Midpoint of bid and ask, or whichever of the two could be parsed
    private fun toValue(ticker: Ticker): BigDecimal? {
        val bid = MoreMath.parseNumber(ticker.highestBid)
        val ask = MoreMath.parseNumber(ticker.lowestAsk)

        return when {
            // When both sides are null this returns null, which toRate treats as no rate.
            bid == null -> ask
            ask == null -> bid
            else -> MoreMath.midpoint(bid, ask)
        }
    }

    companion object {
        val Codes = listOf(Code.ETC, Code.DASH, Code.DOGE, Code.ETC, Code.GNT, Code.NXT, Code.STR, Code.XEM, Code.XMR, Code.XRP, Code.ZEC)
    }
}
