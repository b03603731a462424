/*
 * Fetches an offline chart series over HTTP for the two long ranges only, choosing a weekly or
 * monthly file per range and handing the encrypted body to a Deserializer built with the secret
 * key.
 */
package net.torvitec.exchanger.charts.source.currencylayer.offline.http

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.charts.exception.IllegalRangeException
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.source.currencylayer.offline.OfflineChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineSeries
import net.torvitec.exchanger.http.client.HttpClient

class HttpOfflineChartSource(
    private val serverUrl: String,
    private val secretKey: String,
    private val httpClient: HttpClient): OfflineChartSource {

    override fun retrieve(quote: Code, range: ChartRange): OfflineSeries {
        // Any other range throws IllegalRangeException before a request is made.
        val path = when (range) {
            ChartRange.FiveYear -> "weekly"
            ChartRange.Maximum -> "monthly"
            else -> throw IllegalRangeException()
        }

        // For quote name EUR and range FiveYear, this builds serverUrl followed by
        // /charts/weekly/EUR.dat.
        val requestUrl = "$serverUrl/charts/$path/${quote.name}.dat"
        val deserializer = Deserializer(secretKey)

        return httpClient.get(SourceName, requestUrl, deserializer)
    }

    companion object {
        private const val SourceName = "offline_chart"
    }
}
