/*
 * Fetches a one-year daily rate series for a currency pair from an HTTP timeframe endpoint and
 * maps it to datestamped values. The request uses the pair's base as the source currency and its
 * quote as the target currency. The response's per-date quote maps are read under the concatenated
 * pair code. Entries equal to zero are dropped, and any failure while mapping is rethrown as
 * MalformedDataException.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.http

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.exception.MalformedDataException
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.OnlineChartSource
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.http.HttpClientEventNames

internal class HttpOnlineChartSource(private val serverUrl: String, private val accessKey: String,
                                     private val httpClient: HttpClient) : OnlineChartSource {

    companion object {
        /**
         * Sentinel compared against each parsed rate; zero rates are skipped rather than charted.
         */
        private const val Zero = 0.0
        private val EventNames = HttpClientEventNames(CustomEventName.ChartApiTimeframeSuccess,
                CustomEventName.ChartApiTimeframeFailureError,
                CustomEventName.ChartApiTimeframeFailureNetwork, CustomEventName.ChartApiTimeframeFailureResponse)
    }

    override fun retrieve(pair: CodePair): List<DatestampValue> {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // The window ends at the current UTC instant and starts exactly one year earlier, and both
        // ends are formatted as year-month-day dates.
        val end = ZonedDateTime.now(ZoneId.of("UTC"))
        val start = end.minusYears(1)

        val url = "$serverUrl/api/timeframe?access_key=$accessKey" +
                "&start_date=${formatter.format(start)}" +
                "&end_date=${formatter.format(end)}" +
                "&source=${pair.base.name}" +
                "&currencies=${pair.quote.name}"

        // A null result from the client fails here with a NullPointerException, outside the
        // MalformedDataException wrapping below.
        val model = httpClient.get(EventNames, url, Deserializer())!!

        return toDatestampValues(pair, model)
    }

    private fun toDatestampValues(pair: CodePair, model: Model): List<DatestampValue> {
        // Key into each date's rate map, formed by joining the two names: base USD and quote EUR
        // give "USDEUR".
        val code = "${pair.base.name}${pair.quote.name}"

        try {
            // A date whose map lacks the key fails the !! and is caught below, so a single missing
            // entry rejects the whole response. A zero rate only drops that date.
            return model.quotes.mapNotNull { datestamp ->
                val value = datestamp.value[code]!!.takeIf { value -> value != Zero }

                value?.let { DatestampValue(datestamp.key, value) }
            }
        } catch (exception: Exception) {
            throw MalformedDataException(exception)
        }
    }
}
