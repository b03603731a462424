/*
 * Fetches one year of dated rates for a currency pair from a timeframe endpoint and converts them
 * into chart values. retrieve builds the query, passes it with a Deserializer to the HTTP client,
 * and hands the parsed Model to toDatestampValues. That method picks each date's rate for the pair
 * and drops zero rates.
 */
package net.torvitec.exchanger.charts.source.currencylayer.online.http

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.exception.MalformedDataException
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.charts.source.currencylayer.online.OnlineChartSource
import net.torvitec.exchanger.http.client.HttpClient

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class HttpOnlineChartSource(private val serverUrl: String, private val accessKey: String, private val httpClient: HttpClient) : OnlineChartSource {

    companion object {
        private val SourceName = "online_chart"
        private val Zero = 0.0

        private val DateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")!!
    }

    override fun retrieve(pair: CodePair): List<DatestampValue> {

        // The range runs exactly one calendar year back from now in UTC and is printed as dates
        // only.
        val now = DateTime(DateTimeZone.UTC)
        val yearAgo = now.minusYears(1)

        val url = "$serverUrl/api/timeframe?" +
                  "access_key=$accessKey&" +
                  "start_date=${DateFormat.print(yearAgo)}&" +
                  "end_date=${DateFormat.print(now)}&source=${pair.base.name}&currencies=${pair.quote.name}"

        return toDatestampValues(pair, httpClient.get(SourceName, url, Deserializer()))
    }

    private fun toDatestampValues(pair: CodePair, data: Model) : List<DatestampValue> {
        // Quotes are keyed by the concatenated base and quote codes
        val quoteKey = "${pair.base.name}${pair.quote.name}"

        try {
            // A date missing the pair's key makes !! throw; that or any other failure aborts the
            // whole conversion as MalformedDataException.
            return data.quotes.entries.mapNotNull {

                val value = it.value[quoteKey]!!

                return@mapNotNull if (value != Zero) DatestampValue(it.key, value) else null
            }
        } catch (error: Exception) {
            throw MalformedDataException(error)
        }
    }
}
