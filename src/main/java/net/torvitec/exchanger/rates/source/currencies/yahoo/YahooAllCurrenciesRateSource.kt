/*
 * Fetches every currency quote from a Yahoo JSON endpoint and turns the answers into rates with
 * USD as the base. The class hands the base class its endpoint URI, a cookie header, the socket
 * and read timeouts, telemetry and the Deserializer, so a response arrives here already parsed
 * into a Model. toRates then filters and converts that Model, dropping any entry it cannot map to
 * a known, non-excluded currency with a parseable price.
 */
package net.torvitec.exchanger.rates.source.currencies.yahoo

import java.net.URI

import org.joda.time.Duration
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.rates.source.AbstractRateSource
import net.torvitec.exchanger.rates.source.RateSource
import net.torvitec.exchanger.rates.source.RatesTelemetry
import net.torvitec.exchanger.rates.source.currencies.CurrenciesRateSource

class YahooAllCurrenciesRateSource(serverUrl: String,
                                   socketTimeout: Duration,
                                   readTimeout: Duration,
                                   telemetry: RatesTelemetry)
    : AbstractRateSource<Model>(RateSource.YahooAllCurrencies,
    listOf("Cookie" to "B=YOUR_YAHOO_COOKIE; GUC=YOUR_YAHOO_GUC"),
    socketTimeout, readTimeout, telemetry), CurrenciesRateSource {

    override protected val log: Logger = LoggerFactory.getLogger(YahooAllCurrenciesRateSource::class.java)

    /**
     * The path is appended straight after serverUrl, so a serverUrl ending in a slash would give a
     * double slash here.
     */
    override protected val uri: URI = URI.create("$serverUrl/webservice/v1/symbols/allcurrencies/quote?format=json&format=basic&callback=")

    override protected val deserializer = Deserializer()

    /**
     * Returns at most one rate per quote currency, keeping the first in response order, sorted by
     * code name; an empty resource list yields an empty list.
     */
    override protected fun toRates(model: Model): List<Rate> {
        return model.list.resources.

                // Filter down to elements with symbols
                filter { it.resource.fields.symbol != null }.

                // Parse symbols into currency codes
                map { (resource) ->
                    val fields = resource.fields
                    // A symbol such as "JPY=X" becomes "JPY"; only the first "=X" is removed, and
                    // a name with no matching Code gives null, which the next filter drops.
                    Code.valueOfOrNull(fields.symbol!!.replaceFirst("=X", "")) to fields.price
                }.

                // Reject unknown codes and exclusions
                filter { (code, _) -> code != null && !CurrenciesRateSource.exclusions.contains(code) }.

                // Parse decimal values
                map { (code, price) -> code to MoreMath.parseNumber(price) }.

                // Reject unknown rates
                filter { it.second != null }.

                // Convert to rates against USD
                map { (code, decimal) -> Rate(Code.USD, code!!, decimal!!) }.

                // Prevent accidental dupes
                groupBy { it.quote }.
                map { it.value.first() }.

                // Sort by quote code
                sortedBy { it.quote.name }
    }
}
