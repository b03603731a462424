/*
 * Fetches a whole offline series for one quote code over HTTP. Only the five-year and maximum
 * ranges are served, each mapped to its own folder on the server. The body is decoded by a fresh
 * Deserializer holding the secret key, and the shared client reports the outcome under the chart
 * aggregate event names.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.http

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.infrastructure.charts.exception.IllegalRangeException
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineSeries
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.http.HttpClientEventNames

class HttpOfflineChartSource(
        private val serverUrl: String,
        private val secretKey: String,
        private val httpClient: HttpClient) : OfflineChartSource {

    companion object {
        /**
         * These four names go to the HTTP client in this order: success, then error, network and
         * response failures.
         */
        private val EventNames = HttpClientEventNames(
                CustomEventName.ChartApiAggregateSuccess,
                CustomEventName.ChartApiAggregateFailureError,
                CustomEventName.ChartApiAggregateFailureNetwork,
                CustomEventName.ChartApiAggregateFailureResponse)
    }

    override fun retrieve(quote: Code, range: ChartRange): OfflineSeries {
        // Other ranges throw IllegalRangeException, so callers must send them to another source.
        val folder = when (range) {
            ChartRange.FiveYear -> "weekly"
            ChartRange.Maximum -> "monthly"
            else -> throw IllegalRangeException()
        }
        // For example, a quote named EUR with FiveYear resolves to
        // "$serverUrl/charts/weekly/EUR.dat".
        val url = "$serverUrl/charts/$folder/${quote.name}.dat"
        // The double bang turns a null result from the client into a NullPointerException, so
        // callers never see a null series.
        return httpClient.get(EventNames, url, Deserializer(secretKey))!!
    }
}
