/*
 * Shows a chart for a currency pair, with range tabs, a line or bar mode toggle, a value readout
 * for a selected point, and pull to refresh. The fragment collects ChartViewModel flows while its
 * view is at least STARTED. A query emission resets the view model and starts retrieve, and the
 * resulting series emission leads to renderChart. renderChart skips the redraw when nothing
 * changed; otherwise it prepares chart data off the main thread and has the injected renderer add
 * the chart to chartHolder. chartRenderParams and chartHolder are shared by the render paths, and
 * dateFormatFactory must be built in onCreate before any render runs.
 */
package net.torvitec.exchanger.fragment.chart

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ScreenOrientation
import net.torvitec.exchanger.domain.entity.chart.ChartMode
import net.torvitec.exchanger.domain.entity.chart.ChartQuery
import net.torvitec.exchanger.domain.entity.chart.ChartRange
import net.torvitec.exchanger.domain.entity.chart.ChartSeries
import net.torvitec.exchanger.domain.entity.chart.ChartSeriesExpiry
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.fragment.chart.bar.BarChartRenderer
import net.torvitec.exchanger.fragment.chart.line.LineChartRenderer
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.infrastructure.ElevationOverlayHelper
import net.torvitec.exchanger.infrastructure.HandlerFactory
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.infrastructure.SwipeRefreshHelper
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.util.misc.CoroutinesSugar
import net.torvitec.exchanger.utils.LifecycleLoggingLocalizedFragment
import net.torvitec.exchanger.view.CurrencyButtonViewHolder
import net.torvitec.exchanger.view.CurrencyPairHeaderViewHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class is its own MainScope, so coroutines started with uiLaunch(this) outlive the view and
 * are tied to the fragment until onDestroy cancels them; the flow collectors use
 * viewLifecycleOwner scopes instead.
 */
class ChartFragment : LifecycleLoggingLocalizedFragment("ChartFragment"), CoroutineScope by MainScope() {

    /**
     * One handler is shared by the touch listener of every chart this fragment creates, and
     * onPause drains its what-0 messages.
     */
    private val handler = HandlerFactory.create()

    private val telemetryService by inject<TelemetryService>()
    private val currencyContextMenuHandler by inject<CurrencyContextMenuHandler>()
    private val lineChartRenderer by inject<LineChartRenderer>()
    private val barChartRenderer by inject<BarChartRenderer>()
    private val chartSeriesExpiry by inject<ChartSeriesExpiry>()
    internal val chartViewModel by viewModel<ChartViewModel>()

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var timeRangeTabLayout: TabLayout
    private lateinit var dateFormatFactory: ChartRangeDateFormatFactory

    private lateinit var chartHolder: ConstraintLayout
    private lateinit var chartHeader: View

    private lateinit var pairHolder: CurrencyPairHeaderViewHolder

    /**
     * Parameters of the chart last drawn. renderChart compares against them to avoid redundant
     * redraws, and null forces the next series to be drawn.
     */
    private var chartRenderParams: ChartRenderParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle callback starts its trace before calling super and stops it last, so the
        // trace covers the whole callback.
        val trace = FirebasePerformance.startTrace("ChartsFragment.onCreate")

        super.onCreate(savedInstanceState)

        // MPAndroidChart's Utils is initialised with the activity here, before any chart is built
        // in the later view callbacks.
        Utils.init(requireActivity())

        val locale = localizationService().locale()
        val dateTimeFormat12 = getString(R.string.chart_axis_date_time_format_12)
        val dateTimeFormat24 = getString(R.string.chart_axis_date_time_format_24)
        val dateFormat = getString(R.string.chart_axis_date_format)

        // This is lateinit and built once per fragment instance, so every later render reuses the
        // same locale and format strings.
        dateFormatFactory = ChartRangeDateFormatFactory(locale, dateTimeFormat12, dateTimeFormat24, dateFormat)

        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("ChartsFragment.onCreateView")

        val view = inflater.inflate(R.layout.chart_fragment, container, false)

        trace.stop()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("ChartsFragment.onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.screen_title_charts)

        swipeRefreshLayout = view.findViewById(R.id.charts_swipe_refresh_layout)
        timeRangeTabLayout = view.findViewById(R.id.charts_time_range_tab_layout)

        chartHeader = view.findViewById(R.id.charts_header_panel)
        pairHolder = CurrencyPairHeaderViewHolder(view.findViewById(R.id.charts_currency_pair_header))
        chartHolder = view.findViewById(R.id.charts_holder)

        val markerValue = view.findViewById<TextView>(R.id.charts_marker_value)
        val markerPercent = view.findViewById<TextView>(R.id.charts_marker_change)
        val markerTimestamp = view.findViewById<TextView>(R.id.charts_marker_date)

        ElevationOverlayHelper.applyBackgroundWithElevationOverlayIfNeeded(
            requireActivity(),
            chartHeader,
            R.attr.colorSurface
        )

        SwipeRefreshHelper.applyTheme(requireActivity().theme, swipeRefreshLayout)

        // The menu is kept because the flow collectors may call updateVisibility or updateIcon
        // before onCreateMenu runs; the null checks turn those early calls into no-ops.
        val menuProvider = object : MenuProvider {

            private var menu: Menu? = null

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.charts_menu, menu)
                this.menu = menu
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    R.id.charts_menu_toggle_mode -> {
                        chartViewModel.toggleMode()
                        true
                    }
                    else -> false
                }

            fun updateVisibility(visible: Boolean) {
                menu?.findItem(R.id.charts_menu_toggle_mode)?.isVisible = visible
            }

            // The icon shows the mode the toggle switches to, so a line chart shows the bar icon
            // and a bar chart shows the line icon.
            fun updateIcon(mode: ChartMode) {
                menu?.findItem(R.id.charts_menu_toggle_mode)?.setIcon(
                    when (mode) {
                        ChartMode.Line -> R.drawable.ic_chart_bar
                        ChartMode.Bar -> R.drawable.ic_chart_line
                    }
                )
            }
        }
        // Tied to the view lifecycle and RESUMED, so the menu is added when the view resumes and
        // removed when it drops below that state.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Each flow gets its own launch because collect never returns. repeatOnLifecycle cancels
        // collection on stop and restarts it on start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                chartViewModel.isMenuVisible.collect {
                    menuProvider.updateVisibility(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A pair change rebuilds the header buttons and the range tabs. setupRangesForPair
                // may also change the view model's range.
                chartViewModel.pair.collect {
                    setupCurrencyPairHeader(it)
                    setupRangesForPair(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                chartViewModel.mode.collect {
                    menuProvider.updateIcon(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each query emission goes through the same path as pull to refresh, which resets
                // the view model before retrieval.
                chartViewModel.query.collect {
                    executeQuery(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null series only clears the holder, and chartRenderParams is left as is. The
                // holder's zero child count still makes the next non-null series draw.
                chartViewModel.series.collect {
                    if (it == null) {
                        renderEmptyChart()
                    } else {
                        renderChart(it)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // When the pair becomes valid, the current series is drawn again if one exists.
                // When it is invalid, the chart is replaced by the unavailable text, which also
                // clears chartRenderParams.
                chartViewModel.isPairValid.collect {
                    if (it) {
                        chartViewModel.series.value?.let { series -> renderChart(series) }
                    } else {
                        renderUnavailable()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                chartViewModel.marker.collect {
                    // The blank marker is detected by equality with ChartMarkerData.blank, and
                    // then the three readouts are hidden with INVISIBLE, which keeps their layout
                    // space.
                    if (it == ChartMarkerData.blank) {
                        markerValue.visibility = View.INVISIBLE
                        markerPercent.visibility = View.INVISIBLE
                        markerTimestamp.visibility = View.INVISIBLE
                    } else {

                        markerValue.text = it.value
                        markerPercent.text = it.change
                        markerTimestamp.text = it.timestamp
                        markerValue.visibility = View.VISIBLE
                        markerPercent.visibility = View.VISIBLE
                        markerTimestamp.visibility = View.VISIBLE
                    }
                }
            }
        }

        pairHolder.invertButton.setOnClickListener {
            chartViewModel.invertPair()
        }

        // Pull to refresh builds a query from the current pair, range and mode values instead of
        // waiting for a new query emission.
        swipeRefreshLayout.setOnRefreshListener {
            refreshChart()
        }

        trace.stop()
    }

    /**
     * Time format and grouping are read when this runs, so changing them takes effect only on the
     * next call. For example, rotating the device changes screenOrientation, so the params differ
     * and the chart is redrawn. The same series arriving again with equal settings and a chart
     * still in the holder is skipped.
     */
    private fun renderChart(chartSeries: ChartSeries) {
        val mode = chartSeries.query.mode
        val screenOrientation = ScreenOrientation.determine(requireActivity())
        val timeFormat = chartViewModel.loadTimeFormat()
        val grouping = chartViewModel.groupingEnabled.value

        val renderParams = ChartRenderParams(mode, chartSeries, screenOrientation, timeFormat, grouping)
        // A child count of zero forces a redraw even with equal params, which covers a holder
        // emptied by a null series while the old params were kept.
        if (renderParams != chartRenderParams || chartHolder.childCount == 0) {
            // The holder is emptied first and chartRenderParams is set right after launching,
            // before the asynchronous render finishes. A repeat call in that window is therefore
            // skipped.
            renderEmptyChart()
            when (mode) {
                ChartMode.Line -> renderLineChart(renderParams)
                ChartMode.Bar -> renderBarChart(renderParams)
            }

            chartRenderParams = renderParams
        }
    }

    override fun onResume() {
        super.onResume()

        telemetryService.logScreenView("Charts")

        val chartSeries = chartViewModel.series.value

        // Only an existing series that ChartSeriesExpiry reports as expired triggers a refresh on
        // resume; with no series, nothing is fetched here.
        if (chartSeries != null && chartSeries.isExpired(chartSeriesExpiry)) {
            refreshChart()
        }
    }

    override fun onPause() {
        // Pending what-0 messages are dropped before pausing, so they are not delivered while the
        // fragment is paused.
        handler.removeMessages(0)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels only the fragment's own MainScope, which holds the uiLaunch render jobs.
        // The viewModelScope retrieval jobs are not affected.
        cancel() //cancel all co-routines
    }

    private fun refreshChart() {
        executeQuery(
            ChartQuery(
                pair = chartViewModel.pair.value,
                range = chartViewModel.range.value,
                mode = chartViewModel.mode.value,
            )
        )
    }

    /**
     * reset runs even when the pair has no chart, so stale state is cleared either way. Retrieval
     * is launched in viewModelScope and its result returns through the series flow.
     */
    private fun executeQuery(chartQuery: ChartQuery) {
        chartViewModel.reset()

        if (chartViewModel.isChartAvailable(chartQuery.pair)) {
            chartViewModel.viewModelScope.launch {
                chartViewModel.retrieve(chartQuery)
            }
        }
    }

    private fun renderEmptyChart() {
        // Removing all views leaves childCount at zero, which renderChart treats as a reason to
        // redraw.
        chartHolder.removeAllViews()
        chartViewModel.clearMarker()
    }

    private fun renderUnavailable() {
        renderEmptyChart()
        chartRenderParams = null
        // The text view fills the holder, so childCount is one afterwards. The null
        // chartRenderParams set above is what makes the next valid series redraw.
        val unavailableView = TextView(requireActivity())
        unavailableView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        unavailableView.gravity = Gravity.CENTER
        unavailableView.setText(R.string.chart_unavailable_pair)
        chartHolder.addView(unavailableView)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun renderLineChart(params: ChartRenderParams) {
        // Point data is prepared on a background context, and the renderer is then called on the
        // UI dispatcher, which adds the chart to chartHolder.
        CoroutinesSugar.uiLaunch(this) {
            val lineData = CoroutinesSugar.bgWithContext { renderLineChartData(params) }

            val lineChart = lineChartRenderer.render(
                activity = requireActivity(),
                locale = localizationService().locale(),
                dateFormatFactory = dateFormatFactory,
                chartMarkerData = chartViewModel.marker,
                chartHolder = chartHolder,
                screenOrientation = params.screenOrientation,
                timeFormat = params.timeFormat,
                grouping = params.grouping,
                chartRange = params.chartSeries.query.range,
                points = params.chartSeries.points,
                lineData = lineData,
            )

            // Every new chart gets a fresh listener bound to the shared handler and the swipe
            // layout.
            lineChart.setOnTouchListener(SwipeRefreshChartTouchListener(handler, swipeRefreshLayout))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun renderBarChart(params: ChartRenderParams) {
        CoroutinesSugar.uiLaunch(this) {
            // Bar data is prepared in the background as a pair. Its first part is passed to the
            // renderer as the points, instead of the series' raw points.
            val (entries, lineData) = CoroutinesSugar.bgWithContext { renderBarChartData(params) }

            val barChart = barChartRenderer.render(
                activity = requireActivity(),
                locale = localizationService().locale(),
                dateFormatFactory = dateFormatFactory,
                chartMarkerData = chartViewModel.marker,
                chartHolder = chartHolder,
                screenOrientation = params.screenOrientation,
                timeFormat = params.timeFormat,
                grouping = params.grouping,
                chartRange = params.chartSeries.query.range,
                points = entries,
                data = lineData,
            )

            barChart.setOnTouchListener(SwipeRefreshChartTouchListener(handler, swipeRefreshLayout))

            chartRenderParams = ChartRenderParams(
                chartMode = ChartMode.Bar,
                chartSeries = params.chartSeries,
                screenOrientation = params.screenOrientation,
                timeFormat = params.timeFormat,
                grouping = params.grouping,
            )
        }
    }

    private fun setupCurrencyPairHeader(chartPair: CodePair) {
        setupCurrencyHeader(pairHolder.baseButtonHolder, chartPair.base, ChooserMode.ChartBase)
        setupCurrencyHeader(pairHolder.quoteButtonHolder, chartPair.quote, ChooserMode.ChartQuote)
    }

    /**
     * The chooser mode passed on navigation tells the chooser whether the base or the quote
     * currency is being picked.
     */
    private fun setupCurrencyHeader(viewHolder: CurrencyButtonViewHolder, code: Code, chooserMode: ChooserMode) {
        viewHolder.setCurrency(localizationService(), code)

        viewHolder.setOnClickListener {
            safeNavigateTo(ChartFragmentDirections.actionChartFragmentToChooserFragment(chooserMode))
        }
        viewHolder.view.setOnCreateContextMenuListener { menu, v, _ ->
            currencyContextMenuHandler.createMenu(
                menu,
                v,
                localizationService(),
                code,
                false
            )
        }
    }

    /**
     * An empty range list disables pull to refresh and returns before touching the tabs, so the
     * previous tabs stay on screen.
     */
    private fun setupRangesForPair(chartPair: CodePair) {
        val ranges = chartViewModel.findRanges(chartPair)
        if (ranges.isEmpty()) {
            swipeRefreshLayout.isEnabled = false
            return
        }
        swipeRefreshLayout.isEnabled = true

        // The current range is kept if this pair supports it. Otherwise a fallback is chosen and
        // written back to the view model.
        val selectedRange = if (ranges.contains(chartViewModel.range.value)) {
            chartViewModel.range.value
        } else {
            findBestAvailableRange(ranges).also {
                chartViewModel.setRange(it)
            }
        }

        // Listeners are removed before tabs are rebuilt, so the automatic and explicit selections
        // during addTab do not call setRange.
        timeRangeTabLayout.clearOnTabSelectedListeners()
        timeRangeTabLayout.removeAllTabs()

        ranges.forEach { addChartRangeTab(timeRangeTabLayout, it, selectedRange) }

        // The tab position indexes into ranges because the tabs were added in list order.
        timeRangeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                chartViewModel.setRange(ranges[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * OneMonth is preferred, then OneWeek, then the first entry. For example, [OneDay, OneYear]
     * gives OneDay. first() would throw on an empty list, but the only caller returns earlier in
     * that case.
     */
    private fun findBestAvailableRange(ranges: List<ChartRange>): ChartRange =
        when {
            ranges.contains(ChartRange.OneMonth) -> ChartRange.OneMonth
            ranges.contains(ChartRange.OneWeek) -> ChartRange.OneWeek
            else -> ranges.first()
        }

    private fun addChartRangeTab(
        chartRangeTabLayout: TabLayout,
        chartRange: ChartRange,
        selectedRange: ChartRange
    ) {
        val tab = chartRangeTabLayout.newTab()

        val tabLabel = findTabLabelForRange(chartRange)

        tab.setText(tabLabel)

        chartRangeTabLayout.addTab(tab)

        // TabLayout selects the first tab added. This explicit select moves the selection to
        // selectedRange when that is a later tab.
        if (chartRange == selectedRange) {
            tab.select()
        }
    }

    /**
     * Maps each ChartRange value to the string resource used as its tab label.
     */
    private fun findTabLabelForRange(chartRange: ChartRange): Int =
        when (chartRange) {
            ChartRange.OneDay -> R.string.charts_tab_label_1d
            ChartRange.OneWeek -> R.string.charts_tab_label_1w
            ChartRange.OneMonth -> R.string.charts_tab_label_1m
            ChartRange.SixMonth -> R.string.charts_tab_label_6m
            ChartRange.OneYear -> R.string.charts_tab_label_1y
            ChartRange.FiveYear -> R.string.charts_tab_label_5y
            ChartRange.Maximum -> R.string.charts_tab_label_max
        }

    /**
     * Navigation goes through SafeNavigation with both chart destination ids as sources, instead
     * of calling navigate on the controller directly.
     */
    private fun safeNavigateTo(directions: NavDirections) {
        SafeNavigation.navigate(
            controller = findNavController(),
            directions = directions,
            sources = setOf(R.id.topLevelChartFragment, R.id.chartFragment)
        )
    }
}
