/*
 * Fetches one year of rates for a currency pair from the timeframe API and turns them into
 * datestamp-value points. retrieve builds the query from the access key and a UTC date window. The
 * shared HTTP client fetches the body and deserializes it into a Model. toDatestampValues then
 * picks the pair's rate out of each date's quote map.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.http

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.exception.MalformedDataException
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.OnlineChartSource
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.http.HttpClientEventNames
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName

class HttpOnlineChartSource(private val serverUrl: String,
                            private val accessKey: String,
                            private val httpClient: HttpClient) : OnlineChartSource {

    /**
     * Each quote entry maps a date to rates keyed by the base name followed by the quote name; for
     * example, base USD and quote EUR look up USDEUR.
     */
    private fun toDatestampValues(pair: CodePair, model: Model): List<DatestampValue> {
        val quoteName = pair.base.name + pair.quote.name
        return try {
            model.quotes.entries.mapNotNull { quote ->
                val date = quote.key
                // If a date lacks that key, !! throws; the catch below turns this, like any other
                // failure in the mapping, into MalformedDataException.
                val value = quote.value[quoteName]!!
                // Zero rates are dropped, so the result can hold fewer points than there are
                // dates.
                if (value == Zero) null else DatestampValue(datestamp = date, value = value)
            }
        } catch (e: Exception) {
            throw MalformedDataException(e)
        }
    }

    override fun retrieve(pair: CodePair): List<DatestampValue> {
        val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The window runs from exactly one year before now up to now, both in UTC and formatted as
        // yyyy-MM-dd.
        val now = ZonedDateTime.now(ZoneId.of("UTC"))
        val startDate = now.minusYears(1)

        val url = "$serverUrl/api/timeframe" +
                "?access_key=$accessKey" +
                "&start_date=${dateFormatter.format(startDate)}" +
                "&end_date=${dateFormatter.format(now)}" +
                "&source=${pair.base.name}" +
                "&currencies=${pair.quote.name}"

        val deserializer = Deserializer()
        val model = httpClient.get(url = url,
                names = EventNames,
                deserializer = deserializer) as Model

        return toDatestampValues(pair = pair, model = model)
    }

    companion object {
        private const val Zero = 0.0

        private val EventNames = HttpClientEventNames(
                success = CustomEventName.ChartApiTimeframeSuccess,
                failureError = CustomEventName.ChartApiTimeframeFailureError,
                failureNetwork = CustomEventName.ChartApiTimeframeFailureNetwork,
                failureResponse = CustomEventName.ChartApiTimeframeFailureResponse)
    }

}
