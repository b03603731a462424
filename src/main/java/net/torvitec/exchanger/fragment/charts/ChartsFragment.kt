/*
 * Shows an exchange-rate chart for the currency pair held in ChartsFragmentViewModel, with range
 * tabs, a line/bar toggle in the action bar, a marker readout and pull-to-refresh. Separate
 * observers fold pair, range and mode into the single query LiveData, and every assignment to
 * query runs executeQuery, which resets the view model and retrieves data only for an available
 * pair. Each series update clears the holder, then hands the series to the line or bar renderer
 * after its data is built on a background context. A generation counter drops render results that
 * a newer clear has overtaken. The fragment changes pair, range and mode only through interactors,
 * never by writing those LiveData itself.
 */
package net.torvitec.exchanger.fragment.charts

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ScreenOrientation
import net.torvitec.exchanger.application.interactor.charts.SaveChartModeInteractor
import net.torvitec.exchanger.application.interactor.charts.SaveChartRangeInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadTimeFormatInteractor
import net.torvitec.exchanger.application.repository.ChartAvailabilityRepository
import net.torvitec.exchanger.application.util.CoroutinesSugar.bgWithContext
import net.torvitec.exchanger.application.util.CoroutinesSugar.uiLaunch
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.domain.charts.ChartMode
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.domain.entity.code.CodePair as ConverterPair
import net.torvitec.exchanger.domain.settings.TimeFormat
import net.torvitec.exchanger.fragment.charts.bar.BarChartRenderer
import net.torvitec.exchanger.fragment.charts.line.LineChartRenderer
import net.torvitec.exchanger.fragment.charts.viewmodel.ChartsFragmentViewModel
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.ElevationOverlayHelper
import net.torvitec.exchanger.infrastructure.HandlerFactory
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.infrastructure.SwipeRefreshHelper
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.utils.LifecycleLoggingLocalizedFragment
import net.torvitec.exchanger.utils.MenuUtils
import net.torvitec.exchanger.view.CurrencyButtonViewHolder
import net.torvitec.exchanger.view.CurrencyPairHeaderViewHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is its own CoroutineScope backed by MainScope, and onDestroy cancels it, so render
 * coroutines started with this scope end with the fragment.
 */
class ChartsFragment : LifecycleLoggingLocalizedFragment("ChartsFragment"), CoroutineScope by MainScope() {
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var timeRangeTabLayout: TabLayout
    private lateinit var chartHeader: View
    private lateinit var pairHolder: CurrencyPairHeaderViewHolder
    private lateinit var chartHolder: ConstraintLayout
    /**
     * Built in onCreate so that it exists before any render path reads it.
     */
    private lateinit var dateFormatFactory: ChartRangeDateFormatFactory

    /**
     * Shared by every SwipeRefreshChartTouchListener created below; onPause clears its what=0
     * messages.
     */
    private val handler = HandlerFactory.create()
    private val telemetryService by inject<TelemetryService>()
    private val loadTimeFormatInteractor by inject<LoadTimeFormatInteractor>()
    private val getGroupingEnabledInteractor by inject<GetGroupingEnabledInteractor>()
    private val setConverterPairInteractor by inject<SetConverterPairInteractor>()
    private val saveChartRangeInteractor by inject<SaveChartRangeInteractor>()
    private val saveChartModeInteractor by inject<SaveChartModeInteractor>()
    private val currencyContextMenuHandler by inject<CurrencyContextMenuHandler>()
    private val chartAvailability by inject<ChartAvailabilityRepository>()

    private val lineChartRenderer by inject<LineChartRenderer>()
    private val barChartRenderer by inject<BarChartRenderer>()

    private val chartsFragmentViewModel by viewModel<ChartsFragmentViewModel>()

    /**
     * Bumped by each clearChart. Render coroutines capture it before their background step and
     * discard their result if it changed. For example, series A arrives (0→1, captures 1), then
     * series B arrives before A's data is ready (1→2), so A's coroutine sees 1 != 2 and returns
     * without drawing.
     */
    private var renderGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("ChartsFragment.onCreate")
        super.onCreate(savedInstanceState)

        // Initialises the charting library's display metrics, which its dp conversions need before
        // any chart is created.
        Utils.init(requireActivity())
        val locale = localizationService().locale()
        val had12 = getString(R.string.chart_axis_date_time_format_12)
        val had24 = getString(R.string.chart_axis_date_time_format_24)
        val dateformat = getString(R.string.chart_axis_date_format)
        // Both the 12- and 24-hour axis patterns and the date-only pattern are resolved once here,
        // with the current locale.
        dateFormatFactory = ChartRangeDateFormatFactory(locale, had12, had24, dateformat)

        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val trace = FirebasePerformance.startTrace("ChartsFragment.onCreateView")
        val view = inflater.inflate(R.layout.charts_fragment, container, false)
        trace.stop()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("ChartsFragment.onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.screen_title_charts)

        // Keeps the last Menu it was given, because the observers below need to update the
        // chart-mode item later. The menu stays null until onCreateMenu runs, which is why the
        // observers use the IfPresent helpers.
        val menuProvider = object : MenuProvider {
            private var menu: Menu? = null

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.actions_charts, menu)
                this.menu = menu
            }

            override fun onPrepareMenu(menu: Menu) {
                // The chart-mode action is visible only when the current pair is not symmetric.
                val reverseEnabled = !chartsFragmentViewModel.pair.value.let { CodePair(it.base, it.quote) }.isSymmetric
                val chartModeIcon = getChartModeIcon(chartsFragmentViewModel.mode.value)

                MenuUtils.setVisibility(menu, R.id.action_chart_mode, reverseEnabled)
                MenuUtils.setIcon(requireActivity(), menu, R.id.action_chart_mode, chartModeIcon)
                this.menu = menu
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_chart_mode -> {
                        val chartMode = chartsFragmentViewModel.mode.value
                        // Flips Line to Bar and Bar to Line, then only saves the result. The chart
                        // changes only when the new mode comes back through
                        // chartsFragmentViewModel.mode.
                        val newMode = when (chartMode) {
                            ChartMode.Line -> ChartMode.Bar
                            ChartMode.Bar -> ChartMode.Line
                        }

                        saveChartModeInteractor(newMode)

                        true
                    }
                    else -> false
                }
            }

            fun setChartModeMenuItemVisibilityIfPresent(pair: CodePair) {
                val reverseEnabled = !pair.isSymmetric
                MenuUtils.setVisibilityIfPresent(menu, R.id.action_chart_mode, reverseEnabled)
            }

            fun setChartModeMenuItemIconIfPresent(mode: ChartMode) {
                val chartModeIcon = getChartModeIcon(mode)
                MenuUtils.setIconIfPresent(requireActivity(), menu, R.id.action_chart_mode, chartModeIcon)
            }

            // The icon shows the mode a tap switches to, not the current one: while in Line mode
            // the bar-chart icon is shown.
            private fun getChartModeIcon(mode: ChartMode) = when (mode) {
                ChartMode.Line -> IconConfig.ActionBar.viewBarChart
                ChartMode.Bar -> IconConfig.ActionBar.viewLineChart
            }
        }

        val menuHost: MenuHost = requireActivity()
        // Tied to viewLifecycleOwner and RESUMED, so the menu items are present only while the
        // view is resumed and are removed along with the view.
        menuHost.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // The menu updates here and for mode below are kept apart from the query updates
        // registered further down.
        chartsFragmentViewModel.pair.observe(viewLifecycleOwner) {
            menuProvider.setChartModeMenuItemVisibilityIfPresent(CodePair(it.base, it.quote))
        }

        chartsFragmentViewModel.mode.observe(viewLifecycleOwner) { menuProvider.setChartModeMenuItemIconIfPresent(it) }

        swipeRefreshLayout = view.findViewById(R.id.charts_swipe_refresh_layout)
        timeRangeTabLayout = view.findViewById(R.id.charts_time_range_tab_layout)
        chartHeader = view.findViewById(R.id.charts_header_panel)
        pairHolder = CurrencyPairHeaderViewHolder(view.findViewById(R.id.charts_currency_pair_header))
        chartHolder = view.findViewById(R.id.charts_holder)

        val markerValue = view.findViewById<TextView>(R.id.charts_marker_value)
        val markerChange = view.findViewById<TextView>(R.id.charts_marker_change)
        val markerDate = view.findViewById<TextView>(R.id.charts_marker_date)

        ElevationOverlayHelper.applyBackgroundWithElevationOverlayIfNeeded(
            requireActivity(), chartHeader, R.attr.colorSurface
        )

        pairHolder.invertButton.setOnClickListener { invertPair() }

        chartsFragmentViewModel.pair.observe(viewLifecycleOwner) { storedPair ->
            val pair = CodePair(storedPair.base, storedPair.quote)
            setupCurrencyPairHeader(pair)

            // An inverted pair keeps the ranges already shown
            val rangePair = chartsFragmentViewModel.query.value.pair
            // query.value.pair is still the previous pair here, since it is replaced only after
            // this check. For example, if the query held EUR/USD and the new pair is USD/EUR,
            // swappedCurrency is true and the tabs are not rebuilt.
            val swappedCurrency = pair == rangePair.inverse()
            if (!swappedCurrency) {
                setupRangesForPair(pair)
            }

            val query = chartsFragmentViewModel.query
            // Each of the three observers replaces one field of query by copy, and the query
            // observer runs executeQuery on every such assignment.
            query.value = query.value.copy(pair = pair)
        }

        chartsFragmentViewModel.range.observe(viewLifecycleOwner) { range ->
            val query = chartsFragmentViewModel.query
            query.value = query.value.copy(range = range)
        }

        chartsFragmentViewModel.mode.observe(viewLifecycleOwner) { chartMode ->
            val query = chartsFragmentViewModel.query
            query.value = query.value.copy(mode = chartMode)
        }

        chartsFragmentViewModel.query.observe(viewLifecycleOwner) { query -> executeQuery(query) }

        // A null series empties the holder. The unavailable message is added only when the pair
        // has no chart; otherwise the holder stays empty.
        chartsFragmentViewModel.series.observe(viewLifecycleOwner) { series ->
            if (series == null) {
                clearChart()

                val pair = chartsFragmentViewModel.pair.value.let { CodePair(it.base, it.quote) }
                val chartAvailable = chartAvailability.isAvailable(pair)
                if (!chartAvailable) {
                    renderUnavailable()
                }

                return@observe
            }

            renderChart(series)
        }

        chartsFragmentViewModel.loading.observe(viewLifecycleOwner) { loading ->
            swipeRefreshLayout.isRefreshing = loading
        }

        chartsFragmentViewModel.marker.observe(viewLifecycleOwner) { marker ->
            val pair = chartsFragmentViewModel.pair.value
            // An empty marker value blanks the line. Otherwise it reads "1 <base> = <value>
            // <quote>" with a trailing space, using the display form of each code.
            val markerValueText = if (marker.value.isEmpty()) "" else ("1 ${CodeHelper.toDisplay(pair.base)} = ${marker.value} ${CodeHelper.toDisplay(pair.quote)} ")
            markerValue.text = markerValueText
            markerChange.text = marker.change
            markerDate.text = marker.timestamp
        }

        val theme = requireActivity().theme
        SwipeRefreshHelper.applyTheme(theme, swipeRefreshLayout)
        // A manual refresh reruns whatever query is current.
        swipeRefreshLayout.setOnRefreshListener { executeQuery(chartsFragmentViewModel.query.value) }

        trace.stop()
    }

    /**
     * reset runs before the availability check, so it happens even when nothing will be retrieved.
     */
    private fun executeQuery(query: ChartQuery) {
        chartsFragmentViewModel.reset()

        val chartAvailable = chartAvailability.isAvailable(query.pair)
        if (chartAvailable) {
            chartsFragmentViewModel.retrieve(query)
        }
    }

    /**
     * Only one-day and one-week series are refetched on resume, and only when expired. Longer
     * ranges keep the series already loaded.
     */
    override fun onResume() {
        super.onResume()

        telemetryService.logScreenView("Charts")

        val series = chartsFragmentViewModel.series.value
            ?: return

        if ((series.query.range == ChartRange.OneDay || series.query.range == ChartRange.OneWeek) && series.isExpired) {
            executeQuery(chartsFragmentViewModel.query.value)
        }
    }

    override fun onPause() {
        // Drops pending what=0 messages on the shared handler before the fragment pauses.
        handler.removeMessages(0)

        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the MainScope after super.onDestroy stops any render coroutine still waiting
        // on its background step.
        cancel()
    }

    private fun invertPair() {
        val pair = chartsFragmentViewModel.pair
        val pairValue = pair.value

        // The inverse is converted to the converter's CodePair type and handed to the interactor.
        // The query is not touched here, so the header and chart change only through the pair
        // observer.
        setConverterPairInteractor(pairValue.inverse().let { ConverterPair(it.base, it.quote) })
    }

    private fun clearChart() {
        // The increment comes first so that every in-flight render sees a stale generation. The
        // marker is reset to Blank so old readings do not outlive the chart.
        renderGeneration++
        chartHolder.removeAllViews()
        chartsFragmentViewModel.marker.value = ChartMarkerData.Blank
    }

    private fun renderUnavailable() {
        val textView = TextView(requireActivity())
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textView.gravity = Gravity.CENTER
        textView.setText(R.string.chart_unavailable_pair)

        // Runs after clearChart has emptied the holder, so the full-size centred message is the
        // holder's only child.
        chartHolder.addView(textView)
    }

    /**
     * Renders by series.query.mode rather than the current mode LiveData, so the chart type always
     * matches the data the series was fetched for.
     */
    private fun renderChart(series: ChartSeries) {
        clearChart()

        val chartMode = series.query.mode
        val orientation = ScreenOrientation.determine(requireActivity())
        // Maps the settings time format onto the domain TimeFormat by enum name; valueOf throws
        // IllegalArgumentException if no constant has that name.
        val timeFormat = TimeFormat.valueOf(loadTimeFormatInteractor().name)
        val showDateChangeMarkerLine = getGroupingEnabledInteractor().value

        when (chartMode) {
            ChartMode.Line -> renderLineChart(series, orientation, timeFormat, showDateChangeMarkerLine)
            ChartMode.Bar -> renderBarChart(series, orientation, timeFormat, showDateChangeMarkerLine)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun renderLineChart(series: ChartSeries, orientation: ScreenOrientation, timeFormat: TimeFormat, showDateChangeMarkerLine: Boolean) {
        // Captured before the coroutine starts so that the check after the background step can
        // tell whether clearChart ran in between.
        val generation = renderGeneration
        uiLaunch(this) {
            val linesData = bgWithContext { lineData(this@ChartsFragment, series) }
            if (generation != renderGeneration) return@uiLaunch
            // The renderer returns the chart view, and a touch listener is attached to it that
            // shares the fragment's handler and swipe layout.
            lineChartRenderer
                .render(
                    requireActivity(),
                    localizationService().locale(),
                    dateFormatFactory,
                    chartsFragmentViewModel.marker,
                    chartHolder,
                    orientation,
                    timeFormat,
                    showDateChangeMarkerLine,
                    series.query.range,
                    series.points,
                    linesData
                )
                .setOnTouchListener(SwipeRefreshChartTouchListener(handler, swipeRefreshLayout))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun renderBarChart(series: ChartSeries, orientation: ScreenOrientation, timeFormat: TimeFormat, showDateChangeMarkerLine: Boolean) {
        val generation = renderGeneration
        uiLaunch(this) {
            // The bar path builds grouped series together with their chart data, and passes the
            // grouped series to the renderer in place of series.points.
            val (groupedSeries, groupedSeriesData) = bgWithContext { barChartData(this@ChartsFragment, series) }
            if (generation != renderGeneration) return@uiLaunch
            barChartRenderer
                .render(
                    requireActivity(),
                    localizationService().locale(),
                    dateFormatFactory,
                    chartsFragmentViewModel.marker,
                    chartHolder,
                    orientation,
                    timeFormat,
                    showDateChangeMarkerLine,
                    series.query.range,
                    groupedSeries,
                    groupedSeriesData
                )
                .setOnTouchListener(SwipeRefreshChartTouchListener(handler, swipeRefreshLayout))
        }
    }

    private fun setupCurrencyPairHeader(pair: CodePair) {
        setupCurrencyHeader(pairHolder.baseButtonHolder, pair.base, ChooserMode.ChartBase)
        setupCurrencyHeader(pairHolder.quoteButtonHolder, pair.quote, ChooserMode.ChartQuote)
    }

    private fun setupCurrencyHeader(holder: CurrencyButtonViewHolder, code: Code, chooserMode: ChooserMode) {
        holder.setCurrency(localizationService(), code)
        // Base and quote open the chooser in ChartBase or ChartQuote mode. A long press builds the
        // currency context menu for this code.
        holder.setOnClickListener { safeNavigateTo(ChartsFragmentDirections.actionChartsFragmentToChooserFragment(chooserMode)) }
        holder.view.setOnCreateContextMenuListener { menu, contextView, _ ->
            currencyContextMenuHandler.createMenu(menu, contextView, localizationService(), code, false)
        }
    }

    private fun setupRangesForPair(pair: CodePair) {
        val ranges = chartAvailability.findRanges(pair)

        val rangesEmpty = ranges.isEmpty()
        // With no ranges, pull-to-refresh is disabled and the method returns before touching the
        // tabs, so the previous tabs stay as they were.
        if (rangesEmpty) {
            swipeRefreshLayout.isEnabled = false
            return
        }

        // The current range is kept if this pair offers it. Otherwise the best available range is
        // chosen and saved, for the range observer to pick up.
        val selectedRange = if (ranges.contains(chartsFragmentViewModel.range.value)) {
            chartsFragmentViewModel.range.value
        } else {
            findBestAvailableRange(ranges).apply {
                saveChartRangeInteractor(this)
            }
        }

        // Listeners are removed before the tabs are rebuilt, because adding and selecting tabs
        // would otherwise fire onTabSelected and save ranges during the rebuild.
        timeRangeTabLayout.clearOnTabSelectedListeners()
        timeRangeTabLayout.removeAllTabs()

        // Tabs are added in the same order as ranges, so a tab's position indexes ranges directly.
        ranges.forEach { addChartRangeTab(timeRangeTabLayout, it, selectedRange) }

        timeRangeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selectedRange = ranges[tab.position]
                saveChartRangeInteractor(selectedRange)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Prefers OneMonth, then OneWeek, then the first entry. For example, [OneDay, OneYear] gives
     * OneDay. first() would throw on an empty list, but setupRangesForPair returns before this
     * call when ranges is empty.
     */
    private fun findBestAvailableRange(ranges: List<ChartRange>): ChartRange {
        return when {
            ranges.contains(ChartRange.OneMonth) -> ChartRange.OneMonth
            ranges.contains(ChartRange.OneWeek) -> ChartRange.OneWeek
            else -> ranges.first()
        }
    }

    private fun addChartRangeTab(timeRangeTabLayout: TabLayout, range: ChartRange, selectedRange: ChartRange) {
        val tab = timeRangeTabLayout.newTab()
        tab.setText(findTabLabelForRange(range))
        timeRangeTabLayout.addTab(tab)

        // TabLayout selects the first tab added on its own, so this select moves the selection
        // onto the range that is actually chosen.
        if (range == selectedRange) {
            tab.select()
        }
    }

    /**
     * The when is exhaustive over ChartRange, so adding a range without a label is a compile
     * error.
     */
    private fun findTabLabelForRange(range: ChartRange): Int {
        return when (range) {
            ChartRange.OneDay -> R.string.charts_tab_label_1d
            ChartRange.OneWeek -> R.string.charts_tab_label_1w
            ChartRange.OneMonth -> R.string.charts_tab_label_1m
            ChartRange.SixMonth -> R.string.charts_tab_label_6m
            ChartRange.OneYear -> R.string.charts_tab_label_1y
            ChartRange.FiveYear -> R.string.charts_tab_label_5y
            ChartRange.Maximum -> R.string.charts_tab_label_max
        }
    }

    private fun safeNavigateTo(directions: NavDirections) {
        val navController = findNavController()
        // Passes both chart destination ids along with the directions.
        SafeNavigation.navigate(
            navController,
            directions,
            setOf(R.id.topLevelChartsFragment, R.id.chartsFragment)
        )
    }
}
