/*
 * Fetches chart series for currency and commodity pairs from a Yahoo-style chart endpoint.
 * Availability checks delegate to YahooChartAvailability and need both codes of a pair to pass.
 * retrieve maps the pair to a ticker symbol and an inversion flag, builds the URL from the range,
 * and sets the shared Fuel proxy. It then deserializes the response into a Series, inverted when
 * needed. Any failure along the way is rethrown as YahooChartSourceException.
 */
package net.torvitec.exchanger.charts.yahoo.v7

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import java.net.ProxySelector
import java.net.URI

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Code.*
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.charts.ChartSource
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.ChartRange.*
import net.torvitec.exchanger.charts.model.Point
import net.torvitec.exchanger.charts.model.Series

class YahooChartSource(serverUrl: String, private val socketTimeout: Int, private val readTimeout: Int) : ChartSource {

    companion object {
        private val DefaultFallback = ChartRange.FiveDay
        private val ReplaceUsd = CodePair(USD, EUR)
    }

    /**
     * The three slots are filled by createUrl with the symbol, the range and the interval, in that
     * order.
     */
    private val UrlTemplate = serverUrl + "/v8/finance/chart/%s?range=%s&interval=%s"

    override fun isAvailable(code: Code): Boolean {
        return YahooChartAvailability.isAvailable(code)
    }

    override fun isAvailable(pair: CodePair): Boolean {
        return this.isAvailable(pair.base) && this.isAvailable(pair.quote)
    }

    override fun isAvailableForRange(pair: CodePair, range: ChartRange): Boolean {
        return YahooChartAvailability.isAvailableFor(pair.base, range) && YahooChartAvailability.isAvailableFor(pair.quote, range)
    }

    /**
     * FiveDay is preferred; otherwise the first range in ChartRange declaration order that both
     * codes support is returned, or null when no range qualifies.
     */
    override fun findFallbackRange(pair: CodePair): ChartRange? {
        if (this.isAvailableForRange(pair, YahooChartSource.Companion.DefaultFallback)) {
            return YahooChartSource.Companion.DefaultFallback
        }

        return ChartRange.values().firstOrNull { this.isAvailableForRange(pair, it) }
    }

    override fun retrieve(pair: CodePair, range: ChartRange, snapshot: RatesSnapshot): Series {
        // Symmetric pairs are charted on the timestamps of a real pair
        val adjusted = if (pair.isSymmetric()) YahooChartSource.Companion.ReplaceUsd else pair
        // The inversion flag is true for USD-to-commodity pairs, e.g. USD/XAU uses the same symbol
        // as XAU/USD but is inverted afterwards.
        val (symbol, inverse) = this.toSymbolsAndInvert(adjusted)
        val requestUrl = this.createUrl(symbol, range)

        try {
            val uri = URI.create(requestUrl)
            // This sets the proxy on the shared FuelManager instance, so it also applies to later
            // Fuel requests; an empty selection sets it to null.
            this.configureProxy(uri)

            val (_, _, result) = Fuel.get(uri.toString())
                    .timeout(this.socketTimeout)
                    .timeoutRead(this.readTimeout)
                    .responseObject(Deserializer())

            val (model, exception) = result

            // Fuel reports HTTP and deserialization errors through the result instead of throwing,
            // so they are rethrown here to reach the catch below.
            if (exception != null) {
                throw exception
            }

            // A missing model with no error becomes a NullPointerException, which the catch also
            // wraps; the series is labelled with the requested pair, not the adjusted one.
            return this.toSeries(model ?: throw NullPointerException(), pair, inverse)
        } catch (ex: Exception) {
            throw YahooChartSourceException(ex)
        }
    }

    /**
     * Both when expressions are exhaustive over ChartRange, so a new range will not compile until
     * it has mappings here; longer ranges use coarser intervals.
     */
    private fun createUrl(symbols: String, range: ChartRange): String {
        val yahooRange = when (range) {
            OneDay -> "1d"
            FiveDay -> "5d"
            OneMonth -> "1mo"
            SixMonth -> "6mo"
            OneYear -> "1y"
            FiveYear -> "5y"
            Maximum -> "max"
        }

        val yahooInterval = when(range) {
            OneDay -> "2m"
            FiveDay -> "15m"
            OneMonth -> "1h"
            SixMonth -> "1d"
            OneYear -> "1d"
            FiveYear -> "1mo"
            Maximum -> "1mo"
        }

        return UrlTemplate.format(symbols, yahooRange, yahooInterval)
    }

    private fun configureProxy(uri: URI) {
        val proxies = ProxySelector.getDefault().select(uri)
        val proxy = proxies.firstOrNull()

        FuelManager.instance.proxy = proxy
    }

    /**
     * The seven commodities map to fixed symbols in either direction; any other pair becomes base
     * name, quote name and "=X", never inverted, e.g. EUR/GBP gives EURGBP=X.
     */
    private fun toSymbolsAndInvert(pair: CodePair): Pair<String, Boolean> {
        return when (pair) {
            CodePair(USD, XAU) -> Pair("GC=F", true)
            CodePair(USD, XAG) -> Pair("SI=F", true)
            CodePair(USD, XPT) -> Pair("PL=F", true)
            CodePair(USD, XPD) -> Pair("PA=F", true)
            CodePair(USD, XCP) -> Pair("HG=F", true)
            CodePair(USD, XBZ) -> Pair("BZ=F", true)
            CodePair(USD, XCL) -> Pair("CL=F", true)

            CodePair(XAU, USD) -> Pair("GC=F", false)
            CodePair(XAG, USD) -> Pair("SI=F", false)
            CodePair(XPT, USD) -> Pair("PL=F", false)
            CodePair(XPD, USD) -> Pair("PA=F", false)
            CodePair(XCP, USD) -> Pair("HG=F", false)
            CodePair(XBZ, USD) -> Pair("BZ=F", false)
            CodePair(XCL, USD) -> Pair("CL=F", false)

            else -> Pair(pair.base.name + pair.quote.name + "=X", false)
        }
    }

    /**
     * Only the first result and its first quote's close prices are read; an empty list throws, and
     * retrieve wraps the exception.
     */
    private fun toSeries(model: Model, pair: CodePair, invert: Boolean): Series {
        val timestamps = model.chart.result[0].timestamp
        val values = model.chart.result[0].indicators.quote[0].close

        // Symmetric pairs keep only the non-null timestamps and ignore prices. Other pairs drop a
        // null timestamp together with its price so both lists stay aligned, and zip truncates to
        // the shorter list.
        val points = if (pair.isSymmetric()) this.toSymmetricPoints(timestamps.filterNotNull()) else timestamps
                .zip(values)
                .filter { it.first != null }
                .let { kept -> this.toPoints(kept.map { it.first!! }, kept.map { it.second }) }

        val series = Series(pair, points)
        return if (invert) series.inverse() else series
    }

    /**
     * Seconds are scaled to milliseconds, and every point gets MoreMath.one, e.g. 60 becomes
     * Point(60000, one).
     */
    private fun toSymmetricPoints(timestamps: List<Long>): List<Point> {
        return timestamps
                .map { it * 1_000 }
                .map { Point(it, MoreMath.one) }
    }

    /**
     * Points whose close is null are skipped, e.g. (60, null) is dropped and (120, 1.1) becomes
     * Point(120000, MoreMath.toBigDecimal(1.1)).
     */
    private fun toPoints(timestamps: List<Long>, values: List<Double?>): List<Point> {
        return timestamps
                .zip(values)
                .mapNotNull { (timestamp, value) -> value?.let { timestamp to it } }
                .map { (timestamp, value) -> Point(timestamp * 1_000, MoreMath.toBigDecimal(value)) }
    }
}
