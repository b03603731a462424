package net.torvitec.exchanger.application.interactor.chart

import java.time.Instant
import java.util.UUID

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchanger.domain.entity.chart.ChartQuery
import net.torvitec.exchanger.domain.entity.chart.ChartResult
import net.torvitec.exchanger.domain.entity.chart.ChartSeries
import net.torvitec.exchanger.domain.entity.chart.Point
import net.torvitec.exchanger.domain.entity.exception.InternetConnectionUnavailable
import net.torvitec.exchanger.domain.entity.notification.ConnectionUnavailable
import net.torvitec.exchanger.domain.entity.notification.LoadChartFailure
import net.torvitec.exchanger.domain.entity.notification.Notification
import net.torvitec.exchanger.domain.model.chart.ChartRange as ModelChartRange
import net.torvitec.exchanger.infrastructure.chart.ChartRepository
import net.torvitec.exchanger.infrastructure.chart.ChartTelemetryIface

class LoadChartInteractor(
    private val chartStateFlows: ChartStateFlows,
    private val notificationStateFlows: NotificationStateFlows,
    private val chartRepository: ChartRepository,
    private val chartTelemetry: ChartTelemetryIface
) {

    // Replaced with a new id every time the chart is loaded
    private var latestRequestId: UUID? = null

    /**
     * Runs on Main so every read and write of latestRequestId happens on one thread; only the
     * fetch moves to IO.
     */
    suspend operator fun invoke(query: ChartQuery) = withContext(Dispatchers.Main) {

        // The new active request
        val requestId = UUID.randomUUID()
        // A later call overwrites this id, so every earlier call still in flight discards its
        // result at the check below.
        latestRequestId = requestId

        // Mark chart as loading and drain old data
        chartStateFlows.setLoading(true)
        // Clears the previous series so data for an old pair or range is not shown while the new
        // one loads.
        chartStateFlows.setSeries(null)

        // Any Exception other than cancellation becomes a notification result instead of propagating, so the state below
        // is always updated for the current request.
        val result = try {
            withContext(Dispatchers.IO) {
                val series = chartRepository.retrieve(net.torvitec.exchanger.domain.model.code.CodePair(query.pair.base, query.pair.quote), ModelChartRange.entries[query.range.ordinal])
                ChartResult(ChartSeries(query, Instant.now(), series.points.map { Point(it.timestamp, it.value) }))
            }.also {
                // Success is reported only after retrieve returns and the series is built.
                chartTelemetry.reportRepositorySuccess(ModelChartRange.entries[query.range.ordinal])
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            chartTelemetry.reportRepositoryFailure(ModelChartRange.entries[query.range.ordinal], e)
            val notification: Notification = when (e) {
                is InternetConnectionUnavailable -> ConnectionUnavailable
                else -> LoadChartFailure
            }
            ChartResult(notification = notification)
        }

        // Ignore the result if the request was replaced by a new one
        if (requestId != latestRequestId) return@withContext

        // A stale request returns before this point and leaves loading true, because the newer
        // request owns the flag and clears it.
        result.series?.let { chartStateFlows.setSeries(it) }
        result.notification?.let { notificationStateFlows.notifyUser(it) }

        // Mark chart as not loading
        chartStateFlows.setLoading(false)
    }
}
