/*
 * Exposes the chart screen's state as flows taken from interactors and passes user actions back to
 * interactors instead of keeping copies here. Pair, range and mode are combined into a chart
 * query, and retrieve hands a query to the loader. The result is read through series. The marker
 * is the only state this class owns: it is a MutableStateFlow that can be written from outside and
 * is reset by clearMarker.
 */
package net.torvitec.exchanger.fragment.chart

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import net.torvitec.exchanger.application.interactor.chart.FindChartRangesInteractor
import net.torvitec.exchanger.application.interactor.chart.GetChartLoadingInteractor
import net.torvitec.exchanger.application.interactor.chart.GetChartModeInteractor
import net.torvitec.exchanger.application.interactor.chart.GetChartPairInteractor
import net.torvitec.exchanger.application.interactor.chart.GetChartRangeInteractor
import net.torvitec.exchanger.application.interactor.chart.GetChartSeriesInteractor
import net.torvitec.exchanger.application.interactor.chart.InvertChartPairInteractor
import net.torvitec.exchanger.application.interactor.chart.IsChartPairAvailableInteractor
import net.torvitec.exchanger.application.interactor.chart.LoadChartInteractor
import net.torvitec.exchanger.application.interactor.chart.SetChartModeInteractor
import net.torvitec.exchanger.application.interactor.chart.SetChartRangeInteractor
import net.torvitec.exchanger.application.interactor.chart.SetChartSeriesInteractor
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadTimeFormatInteractor
import net.torvitec.exchanger.domain.entity.chart.ChartMode
import net.torvitec.exchanger.domain.entity.chart.ChartQuery
import net.torvitec.exchanger.domain.entity.chart.ChartRange
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.settings.TimeFormat

class ChartViewModel(
    getChartPairInteractor: GetChartPairInteractor,
    getChartRangeInteractor: GetChartRangeInteractor,
    getChartModeInteractor: GetChartModeInteractor,
    getChartLoadingInteractor: GetChartLoadingInteractor,
    getChartSeriesInteractor: GetChartSeriesInteractor,
    private val setChartSeriesInteractor: SetChartSeriesInteractor,
    private val loadChartInteractor: LoadChartInteractor,
    private val loadTimeFormatInteractor: LoadTimeFormatInteractor,
    getGroupingEnabledInteractor: GetGroupingEnabledInteractor,
    private val invertChartPairInteractor: InvertChartPairInteractor,
    private val setChartRangeInteractor: SetChartRangeInteractor,
    private val setChartModeInteractor: SetChartModeInteractor,
    private val findChartRangesInteractor: FindChartRangesInteractor,
    private val isChartPairAvailableInteractor: IsChartPairAvailableInteractor): ViewModel() {

    val pair = getChartPairInteractor()
    val range = getChartRangeInteractor()
    val mode = getChartModeInteractor()
    val loading = getChartLoadingInteractor()

    val series = getChartSeriesInteractor()

    /**
     * Starts blank. Because it is public and mutable, any holder of the view model can set it.
     */
    val marker = MutableStateFlow(ChartMarkerData.blank)

    val groupingEnabled = getGroupingEnabledInteractor()

    /**
     * The menu is hidden exactly when the pair is symmetric.
     */
    val isMenuVisible: Flow<Boolean> = pair.map { !it.isSymmetric }

    // A query that the current series already answers is skipped.
    val query: Flow<ChartQuery> = combine(pair, range, mode) { pair, range, mode -> ChartQuery(pair = pair, range = range, mode = mode) }
        .filter { it != series.value?.query }

    /**
     * Runs isChartAvailable for each pair the pair flow emits.
     */
    val isPairValid: Flow<Boolean> = pair.map { isChartAvailable(it) }

    /**
     * Setting the series to null also reopens the query filter. With no series,
     * series.value?.query is null, and every non-null query differs from null, so a query equal to
     * the old one is emitted again.
     */
    fun reset() {
        setChartSeriesInteractor(null)
    }

    /**
     * Suspends until the load interactor returns, so it must be called from a coroutine.
     */
    suspend fun retrieve(query: ChartQuery) {
        loadChartInteractor(query)
    }

    /**
     * Reads the time format once, right away, rather than as a flow.
     */
    fun loadTimeFormat(): TimeFormat = loadTimeFormatInteractor()

    fun invertPair() = invertChartPairInteractor()

    fun setRange(range: ChartRange) {
        setChartRangeInteractor(range)
    }

    fun setMode(mode: ChartMode) {
        setChartModeInteractor(mode)
    }

    // Toggles between the only two modes.
    fun toggleMode() {
        // Reads the mode's current value at the moment of the call. Line becomes Bar, and Bar
        // becomes Line.
        setMode(when (mode.value) {
            ChartMode.Line -> ChartMode.Bar
            ChartMode.Bar -> ChartMode.Line
        })
    }

    fun clearMarker() {
        marker.value = ChartMarkerData.blank
    }

    /**
     * Works on the pair passed in, which need not be the current chart pair.
     */
    fun findRanges(pair: CodePair): List<ChartRange> {
        return findChartRangesInteractor(pair)
    }

    /**
     * Also used by isPairValid, so both give the same answer for a given pair.
     */
    fun isChartAvailable(pair: CodePair) = isChartPairAvailableInteractor(pair)
}
