/*
 * Runs the chart screen for one currency pair. When created, it saves the pair, loads the ranges
 * that pair offers, picks the range to show and fetches that range's series. Screen state is
 * exposed as read-only StateFlows, and one-off navigation requests go out through a buffered
 * SharedFlow. All fetching goes through loadChart, which first cancels any earlier fetch or
 * connectivity poll. A lost connection hands off to awaitConnectivity, which polls until the
 * network is back and then calls loadChart again. User actions either reload in place (range
 * change, pull to refresh) or ask the UI to replace the screen with another pair.
 */
package net.torvitec.exchanger.ui.feature.charts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvitec.exchanger.application.interactor.charts.FindChartRangesInteractor
import net.torvitec.exchanger.application.interactor.charts.GetChartSeriesInteractor
import net.torvitec.exchanger.application.interactor.charts.IsChartPairAvailableInteractor
import net.torvitec.exchanger.application.interactor.charts.ResolveChartRangeInteractor
import net.torvitec.exchanger.application.interactor.charts.SaveChartsPairInteractor
import net.torvitec.exchanger.application.interactor.converter.GetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetChartFavouritesCodesInteractor
import net.torvitec.exchanger.application.interactor.settings.GetChartHeaderExpandedInteractor
import net.torvitec.exchanger.application.interactor.settings.GetTimeFormatInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveChartHeaderExpandedInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveChartRangeInteractor
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.model.PairPosition
import net.torvitec.exchanger.domain.model.chart.ChartMode
import net.torvitec.exchanger.domain.model.chart.ChartQuery
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chart.ChartSeries
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.http.exception.InternetConnectionUnavailable
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

/**
 * pair never changes for the life of an instance, so switching pairs is done by emitting
 * ReplaceChartScreen, not by mutating state. initialRange may be null and is only passed to the
 * range resolver as a preference.
 */
class ChartsViewModel(
    val pair: CodePair,
    private val initialRange: ChartRange?,
    private val saveChartsPairInteractor: SaveChartsPairInteractor,
    getTimeFormatInteractor: GetTimeFormatInteractor,
    getChartHeaderExpandedInteractor: GetChartHeaderExpandedInteractor,
    private val saveChartHeaderExpandedInteractor: SaveChartHeaderExpandedInteractor,
    private val resolveChartRangeInteractor: ResolveChartRangeInteractor,
    private val saveChartRangeInteractor: SaveChartRangeInteractor,
    private val findChartRangesInteractor: FindChartRangesInteractor,
    getChartFavouritesCodesInteractor: GetChartFavouritesCodesInteractor,
    private val getChartSeriesInteractor: GetChartSeriesInteractor,
    isChartPairAvailableInteractor: IsChartPairAvailableInteractor,
    getConverterAmountInteractor: GetConverterAmountInteractor,
    private val internetConnectionService: InternetConnectionService,
    private val eventAnalyticsService: EventAnalyticsService
) : ViewModel() {

    /**
     * replay = 0 means a collector that subscribes later does not receive earlier events. The five extra
     * slots let tryEmit succeed without suspending; once they are full, tryEmit returns false and
     * that event is dropped.
     */
    private val _uiEvent = MutableSharedFlow<ChartUiEvent>(replay = 0, extraBufferCapacity = 5)
    val uiEvent: SharedFlow<ChartUiEvent> = _uiEvent.asSharedFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _chartSeries = MutableStateFlow<ChartSeries?>(null)
    val chartSeries: StateFlow<ChartSeries?> = _chartSeries.asStateFlow()

    private val _chartRanges = MutableStateFlow<List<ChartRange>>(emptyList())
    val chartRanges: StateFlow<List<ChartRange>> = _chartRanges.asStateFlow()

    /**
     * ONE_MONTH is what collectors see until the init coroutine writes the resolved range.
     */
    private val _selectedChartRange = MutableStateFlow(ChartRange.ONE_MONTH)
    val selectedChartRange: StateFlow<ChartRange> = _selectedChartRange.asStateFlow()

    private val _isConnectionUnavailable = MutableStateFlow(false)
    val isConnectionUnavailable: StateFlow<Boolean> = _isConnectionUnavailable.asStateFlow()

    private val _isError = MutableStateFlow(false)
    val isError: StateFlow<Boolean> = _isError.asStateFlow()

    /**
     * Computed once at construction and never written again in this class.
     */
    private val _isUnavailable = MutableStateFlow(!isChartPairAvailableInteractor(pair))
    val isUnavailable: StateFlow<Boolean> = _isUnavailable.asStateFlow()

    /**
     * These four values are each obtained once, when the view model is created, and exposed as
     * returned.
     */
    val timeFormat = getTimeFormatInteractor()
    val headerExpanded = getChartHeaderExpandedInteractor()
    val favouriteCodes = getChartFavouritesCodesInteractor()
    val converterAmount = getConverterAmountInteractor()

    /**
     * Each handle holds at most one running job of its kind, so that starting a new fetch or poll
     * can cancel the old one.
     */
    private var connectivityJob: Job? = null
    private var fetchJob: Job? = null

    init {
        // The ranges must be loaded before the resolver runs, because it picks from that list.
        viewModelScope.launch {
            saveChartsPairInteractor(pair)

            // Extract per-pair historical intervals
            val ranges = findChartRangesInteractor(pair)
            _chartRanges.value = ranges

            // Resolve which interval to use
            val range = resolveChartRangeInteractor(ranges, initialRange)
            _selectedChartRange.value = range

            // Load the data for the resolved chart range
            if (ranges.isNotEmpty()) {
                // With an empty range list no fetch happens: chartSeries stays null and isLoading
                // stays false, though the selected range is still set from the resolver.
                loadChart(range)
            }
        }
    }

    /**
     * Any earlier poll is cancelled first, so two loops never run at once for different ranges.
     */
    private fun awaitConnectivity(range: ChartRange) {
        connectivityJob?.cancel()
        connectivityJob = viewModelScope.launch {
            while (_isConnectionUnavailable.value) {
                // The delay comes before the check, so the first probe happens one full poll
                // interval after the connection was lost.
                delay(AppConfig.connectivityPollInterval.toMillis())

                val available = withContext(Dispatchers.IO) { internetConnectionService.isAvailable() }
                if (available) {
                    // loadChart cancels connectivityJob, which is this very coroutine; the return
                    // right after it ends the loop before any further suspension.
                    loadChart(range)
                    return@launch
                }
            }
        }
    }

    /**
     * Cancelling both jobs up front means only the most recently requested range can publish a
     * series or an error flag.
     */
    private fun loadChart(range: ChartRange) {
        fetchJob?.cancel()
        connectivityJob?.cancel()
        fetchJob = viewModelScope.launch {
            try {
                // The old series is cleared and all flags are reset, so the UI shows only the
                // loading state while the new data is fetched.
                withContext(Dispatchers.Main) {
                    _isLoading.value = true
                    _isConnectionUnavailable.value = false
                    _isError.value = false
                    _chartSeries.value = null
                }

                val series = withContext(Dispatchers.IO) { getChartSeriesInteractor(pair, range) }
                // The query always records Line mode, whatever the data; the fetched points are
                // stamped with the current time as they are stored.
                val query = ChartQuery(pair, range, ChartMode.Line)

                withContext(Dispatchers.Main) {
                    _chartSeries.value = ChartSeries(query, Instant.now(), series.points)
                }
            } catch (e: InternetConnectionUnavailable) {
                withContext(Dispatchers.Main) {
                    _isConnectionUnavailable.value = true
                    // The flag set just above is what keeps the polling loop in awaitConnectivity
                    // running.
                    awaitConnectivity(range)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _isError.value = true
                }
            } finally {
                // Loading is cleared after success and after either caught failure.
                withContext(Dispatchers.Main) {
                    _isLoading.value = false
                }
            }
        }
    }

    /**
     * Maps the side of the pair to the chooser mode that lets the user pick that side.
     */
    private fun toChooserMode(position: PairPosition): ChooserMode {
        return when (position) {
            PairPosition.BASE -> ChooserMode.CHART_FROM
            PairPosition.QUOTE -> ChooserMode.CHART_TO
        }
    }

    fun onBrowseClicked(position: PairPosition) {
        eventAnalyticsService.logCustomEvent(CustomEventName.ChartsBrowseClicked)

        val mode = toChooserMode(position)
        // The returned Boolean is ignored, so nothing is retried if the event is dropped.
        _uiEvent.tryEmit(ChartUiEvent.OpenChooserScreen(mode))
    }

    /**
     * Reloading and persisting happen independently; the save runs in its own coroutine and does
     * not wait for the fetch.
     */
    fun onChartRangeSelected(range: ChartRange) {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.ChartsRangeSelected,
                "range" to range.name)

        _selectedChartRange.value = range
        loadChart(range)

        viewModelScope.launch {
            saveChartRangeInteractor(range)
        }
    }

    fun onFavouriteClicked(position: PairPosition, code: Code) {
        eventAnalyticsService.logCustomEvent(CustomEventName.ChartsFavouriteClicked)

        // Only the tapped side changes. If code already equals that side, the same pair is still
        // emitted.
        val newPair = when (position) {
            PairPosition.BASE -> pair.copy(base = code)
            PairPosition.QUOTE -> pair.copy(quote = code)
        }

        // The current range is passed along, so the replacement screen opens on the same range.
        _uiEvent.tryEmit(ChartUiEvent.ReplaceChartScreen(newPair, selectedChartRange.value))
    }

    /**
     * Only persists the choice; headerExpanded on this instance is not refreshed here.
     */
    fun onHeaderExpandedToggled(expanded: Boolean) {
        viewModelScope.launch {
            saveChartHeaderExpandedInteractor(expanded)
        }
    }

    fun onInvertChartClicked() {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.ChartsInvertClicked,
                "base" to pair.base.name, "quote" to pair.quote.name)

        // Inverting opens a new screen for the swapped pair instead of reloading this one in
        // place.
        _uiEvent.tryEmit(ChartUiEvent.ReplaceChartScreen(pair.swap(), selectedChartRange.value))
    }

    fun onPullToRefresh() {
        eventAnalyticsService.logCustomEvent(CustomEventName.ChartsPullToRefresh)

        // Reusing the range handler means a refresh also logs ChartsRangeSelected and saves the
        // same range again.
        onChartRangeSelected(selectedChartRange.value)
    }
}
