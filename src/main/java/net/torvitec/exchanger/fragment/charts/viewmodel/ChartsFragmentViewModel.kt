/*
 * Keeps the chart's currency pair, range and mode as LiveData backed by shared preferences, and
 * loads chart series for a query in coroutines on the view model scope. retrieve marks loading,
 * clears the current series, fetches points off the UI thread, reports success or failure to
 * telemetry, and turns failures into user notifications. A request id shared between launches lets
 * only the most recent call publish its series, notification and loading state.
 */
package net.torvitec.exchanger.fragment.charts.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.notification.NotifyUserInteractor
import net.torvitec.exchanger.application.repository.CodePairQuery
import net.torvitec.exchanger.application.repository.EnumQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.application.util.CoroutinesSugar
import net.torvitec.exchanger.domain.charts.ChartMode
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.domain.entity.notification.ConnectionUnavailable
import net.torvitec.exchanger.domain.entity.notification.LoadChartFailure
import net.torvitec.exchanger.domain.entity.notification.Notification
import net.torvitec.exchanger.domain.model.code.CodePair as StoredPair
import net.torvitec.exchanger.fragment.charts.ChartMarkerData
import net.torvitec.exchanger.fragment.charts.ChartQuery
import net.torvitec.exchanger.fragment.charts.ChartSeries
import net.torvitec.exchanger.infrastructure.charts.repository.ChartRepository
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry
import net.torvitec.exchanger.infrastructure.http.exception.InternetConnectionUnavailable
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery as StoredPairQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository as StoredPairRepository
import net.torvitec.exchanger.livedata.NonNullMutableLiveData
import net.torvitec.exchanger.livedata.preference.CodePairLiveData
import net.torvitec.exchanger.livedata.preference.EnumLiveData

class ChartsFragmentViewModel(
    sharedPreferences: SharedPreferences,
    preferencesStorage: PreferencesRepository,
    pairRepository: StoredPairRepository,
    private val chartTelemetry: ChartTelemetry,
    private val chartRepository: ChartRepository,
    private val notifyUserInteractor: NotifyUserInteractor,
    converterPairQuery: CodePairQuery
) : ViewModel() {

    private val chartsRangeQuery by lazy {
        // Range and mode are stored under their enum names, so a renamed or removed constant falls
        // through to the catch branch.
        EnumQuery<ChartRange>("memory.chart.range") {
            // Falls back to the default range for a missing or unknown stored name
            val defaultRange = AppConfig.ChartConfig.defaultRange
            if (it.isNullOrEmpty()) {
                defaultRange
            } else {
                try {
                    ChartRange.valueOf(it)
                } catch (exception: IllegalArgumentException) {
                    defaultRange
                }
            }
        }
    }

    private val chartsModeQuery by lazy {
        EnumQuery<ChartMode>("memory.chart.mode") {
            // Falls back to the default mode for a missing or unknown stored name
            val defaultMode = AppConfig.ChartConfig.defaultMode
            if (it.isNullOrEmpty()) {
                defaultMode
            } else {
                try {
                    ChartMode.valueOf(it)
                } catch (exception: IllegalArgumentException) {
                    defaultMode
                }
            }
        }
    }

    /**
     * Rebuilds the converter's pair query as a stored-pair query with the same key and default
     * base and quote, so this pair reads the same preference entry.
     */
    val pair = CodePairLiveData(sharedPreferences, pairRepository, converterPairQuery.let { StoredPairQuery(it.key, StoredPair(it.default.base, it.default.quote)) })
    val range = EnumLiveData<ChartRange>(sharedPreferences, preferencesStorage, chartsRangeQuery)
    val mode = EnumLiveData<ChartMode>(sharedPreferences, preferencesStorage, chartsModeQuery)
    /**
     * Seeded once from the current pair, range and mode values; the shown code does not update it
     * when those LiveData change later.
     */
    val query = NonNullMutableLiveData(ChartQuery(pair = pair.value.let { CodePair(it.base, it.quote) }, range = range.value, mode = mode.value))

    val loading = MutableLiveData<Boolean>()
    val series = MutableLiveData<ChartSeries>()

    val marker = NonNullMutableLiveData(ChartMarkerData.Blank)

    /**
     * Random at start, so it matches no request until retrieve assigns one.
     */
    private var latestRequestId = UUID.randomUUID()

    fun reset() {
        // Clears only the series; loading and the latest request id are left unchanged.
        series.value = null
    }

    fun retrieve(query: ChartQuery) {
        CoroutinesSugar.uiLaunch(viewModelScope) {

            // Each call overwrites the shared id; if call A is followed by call B before A
            // finishes, A's result fails the check below and is dropped.
            val requestId = UUID.randomUUID()
            latestRequestId = requestId

            loading.value = true

            // Cleared before fetching so the previous query's chart is not shown while the new one
            // loads.
            series.value = null

            val result = try {
                val result = CoroutinesSugar.bgWithContext {
                    // Arguments are evaluated left to right, so the timestamp is taken just before
                    // the repository call starts.
                    ChartResult(series = ChartSeries(query, Instant.now(), chartRepository.retrieve(query.pair, query.range).points))
                }
                chartTelemetry.reportRepositorySuccess(query.range)
                result
            } catch (exception: CancellationException) {
                // Rethrown so that cancelling the scope ends the coroutine instead of being
                // reported as a chart failure.
                throw exception
            } catch (exception: Exception) {
                chartTelemetry.reportRepositoryFailure(query.range, exception)
                // A missing connection gets its own notification; any other exception becomes a
                // generic chart load failure.
                val notification = if (exception is InternetConnectionUnavailable) {
                    ConnectionUnavailable
                } else {
                    LoadChartFailure
                }
                ChartResult(notification = notification)
            }

            //Make sure we are not loading the results of the old request
            if (requestId != latestRequestId) {
                // A superseded call leaves loading alone, because the newer call will set it when
                // it finishes.
                return@uiLaunch
            }

            // A successful result carries only a series and a failed one carries only a
            // notification, so exactly one of these branches runs.
            if (result.series != null) {
                series.value = result.series
            }

            if (result.notification != null) {
                notifyUserInteractor(result.notification)
            }

            loading.value = false
        }
    }

    /**
     * Internal carrier that moves the outcome out of the try block so the staleness check can run
     * once for both success and failure.
     */
    internal data class ChartResult(val series: ChartSeries? = null, val notification: Notification? = null)
}
