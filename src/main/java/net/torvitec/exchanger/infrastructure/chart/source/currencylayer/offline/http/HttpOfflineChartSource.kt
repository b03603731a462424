/*
 * Downloads a precomputed chart series for one currency over a long range from the configured
 * server. The range picks a sampling frequency, which becomes a path segment. The secret key is
 * passed to a new deserializer for each request. The shared HTTP client runs the request and
 * reports it under the aggregate chart event names.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.http

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.chart.exception.IllegalRangeException
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.OfflineChartSource
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.OfflineSeries
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.http.HttpClientEventNames
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName

class HttpOfflineChartSource(private val serverUrl: String,
                             private val secretKey: String,
                             private val httpClient: HttpClient) : OfflineChartSource {

    override fun retrieve(code: Code, range: ChartRange): OfflineSeries {
        // Only these two ranges are served; any other range throws IllegalRangeException before a
        // request is made.
        val frequency = when (range) {
            ChartRange.FIVE_YEAR -> "weekly"
            ChartRange.MAXIMUM -> "monthly"
            else -> throw IllegalRangeException()
        }

        // For example, code EUR with FIVE_YEAR requests $serverUrl/charts/weekly/EUR.dat.
        val url = "$serverUrl/charts/$frequency/${code.name}.dat"
        val deserializer = Deserializer(secretKey)
        return httpClient.get(url = url,
                names = EventNames,
                deserializer = deserializer) as OfflineSeries
    }

    companion object {
        private val EventNames = HttpClientEventNames(
                success = CustomEventName.ChartApiAggregateSuccess,
                failureError = CustomEventName.ChartApiAggregateFailureError,
                failureNetwork = CustomEventName.ChartApiAggregateFailureNetwork,
                failureResponse = CustomEventName.ChartApiAggregateFailureResponse)
    }
}
