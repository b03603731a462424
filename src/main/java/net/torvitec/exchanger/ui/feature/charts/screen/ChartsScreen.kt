/*
 * Shows an exchange-rate chart for one currency pair, with a header, a bottom sheet for picking
 * either side of the pair, pull-to-refresh and a top-bar menu. ChartsScreen gets a ChartsViewModel
 * from Koin and collects its flows into Compose state. It then shows either a status message or
 * CurrencyChart, and hides the chart for 350 ms each time the header's expanded state changes.
 * CurrencyChart sends the series into a Vico model producer and builds the axes, the marker and a
 * fixed y range. That range is padded and snapped to a round step by roundUpTo125 and
 * roundDownToStep. For the maximum range, x values are point indices that are mapped back to
 * timestamps when labels are formatted; for other ranges they are epoch seconds.
 */
package net.torvitec.exchanger.ui.feature.charts.screen

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.compose.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.compose.cartesian.Zoom
import com.patrykandpatrick.vico.compose.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.compose.cartesian.data.lineSeries
import com.patrykandpatrick.vico.compose.cartesian.layer.CartesianLayerDimensions
import com.patrykandpatrick.vico.compose.cartesian.layer.CartesianLayerMargins
import com.patrykandpatrick.vico.compose.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.marker.LineCartesianLayerMarkerTarget
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.common.DashedShape
import com.patrykandpatrick.vico.compose.common.Fill
import com.patrykandpatrick.vico.compose.common.Insets
import com.patrykandpatrick.vico.compose.common.component.ShapeComponent
import com.patrykandpatrick.vico.compose.common.component.TextComponent
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.PairPosition
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chart.ChartSeries
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.ui.common.LocalDigitGroupingMode
import net.torvitec.exchanger.ui.common.LocalLocale
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.component.AppBarMenuItem
import net.torvitec.exchanger.ui.common.component.bottomsheet.BannerCompatibleModalBottomSheetScaffold
import net.torvitec.exchanger.ui.common.component.bottomsheet.CodeSelectorBottomSheetContent
import net.torvitec.exchanger.ui.feature.charts.ChartRangeDateTimeFormatterFactory
import net.torvitec.exchanger.ui.feature.charts.ChartRangeResolution
import net.torvitec.exchanger.ui.feature.charts.ChartsViewModel
import net.torvitec.exchanger.ui.feature.charts.EdgeToEdgeBottomAxis
import net.torvitec.exchanger.ui.feature.charts.SpacedLabelItemPlacer
import net.torvitec.exchanger.ui.feature.charts.UnboundedWidthTextComponent
import net.torvitec.exchanger.ui.feature.charts.component.ChartHeader
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffold
import net.torvitec.exchanger.ui.main.settingsAppBarMenuItem
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.util.math.NumberFormatter
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ChartsScreen(navigation: AppNavigation, pair: CodePair, range: ChartRange? = null) {
    TrackScreenView("Charts")

    val locale = LocalLocale.current

    // The pair and the optional range are passed to the view model's constructor through Koin
    // parameters.
    val viewModel = koinViewModel<ChartsViewModel> { parametersOf(pair, range) }

    // Keyed on Unit, so collection starts once when the screen enters composition and runs until
    // it leaves. Each uiEvent is handed to ChartsScreenNavigationCollector.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(ChartsScreenNavigationCollector(navigation))
    }

    // Null, either before the first emission or when the flow emits null, means no stored choice;
    // the height-based default below is then used.
    val headerExpanded by viewModel.headerExpanded.collectAsState(initial = null)

    // Default state based on available screen height
    val defaultExpanded = LocalConfiguration.current.screenHeightDp >= 800
    // For example, with no stored choice, a 780 dp tall screen starts with a compact header and an
    // 850 dp screen starts expanded.
    val targetExpanded = headerExpanded ?: defaultExpanded
    var headerAnimating by remember { mutableStateOf(false) }
    // Hide the chart while the header resizes
    LaunchedEffect(targetExpanded) {
        headerAnimating = true
        delay(350)
        headerAnimating = false
    }

    val chartRanges by viewModel.chartRanges.collectAsState(initial = listOf())
    // ONE_MONTH is shown only until the view model emits its selected range.
    val selectedChartRange by viewModel.selectedChartRange.collectAsState(initial = ChartRange.ONE_MONTH)
    val codes by viewModel.favouriteCodes.collectAsState(initial = emptyList())
    val isLoading by viewModel.isLoading.collectAsState(false)
    // No initial value is given, so this flow already holds a current value. Null means there is
    // no series to draw, and the status branch below is shown instead.
    val chartSeries by viewModel.chartSeries.collectAsState()
    val timeFormat by viewModel.timeFormat.collectAsState(initial = TimeFormat.TWENTY_FOUR_HOUR)
    val isUnavailable by viewModel.isUnavailable.collectAsState(initial = false)
    val isConnectionUnavailable by viewModel.isConnectionUnavailable.collectAsState(initial = false)
    val isError by viewModel.isError.collectAsState(initial = false)
    val converterAmount by viewModel.converterAmount.collectAsState(initial = null)

    val scope = rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()
    // skipHiddenState = false lets the sheet start fully hidden; it is only expanded from the
    // header's position click.
    val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Hidden, skipHiddenState = false)
    val sheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // The list is rebuilt on every recomposition, so the toggle item's icon and text always match
    // the current targetExpanded. Its click sends the opposite of that value.
    val menuItems = listOf(
        AppBarMenuItem(
            icon = painterResource(R.drawable.swap_horiz_24px),
            text = R.string.charts_overflow_menu_item_invert_rate,
            onClick = { viewModel.onInvertChartClicked() }
        ),
        AppBarMenuItem(
            icon = painterResource(if (targetExpanded) R.drawable.unfold_less_24px else R.drawable.unfold_more_24px),
            text = if (targetExpanded) R.string.chart_mode_compact else R.string.chart_mode_full,
            onClick = { viewModel.onHeaderExpandedToggled(!targetExpanded) }
        ),
        AppBarMenuItem(
            icon = painterResource(R.drawable.currency_exchange_24px),
            text = R.string.charts_overflow_menu_item_converter,
            onClick = {
                val quantity = converterAmount?.quantity ?: BigDecimal("100")
                navigation.openConverter(pair, Amount(pair.base, quantity))
            }
        ),
        settingsAppBarMenuItem(navigation)
    )

    TopAppBarScreenScaffold(
        title = { Text(stringResource(R.string.screen_title_charts)) },
        navigation = navigation,
        bottomSheetScaffoldState = sheetScaffoldState,
        menuItems = menuItems
    ) {

        // Records which side of the pair the sheet will change; it sets both the sheet title and
        // the position passed to the browse and favourite callbacks.
        var position by remember { mutableStateOf(PairPosition.BASE) }

        BannerCompatibleModalBottomSheetScaffold(
            state = sheetScaffoldState,
            sheetContent = {
                CodeSelectorBottomSheetContent(
                    scope = scope,
                    state = sheetScaffoldState,
                    list = codes,
                    title = if (position == PairPosition.BASE) R.string.chooser_title_chart_from else R.string.chooser_title_chart_to,
                    onBrowseClicked = { viewModel.onBrowseClicked(position) },
                    onFavouriteClicked = { code -> viewModel.onFavouriteClicked(position, code) }
                )
            }
        ) { _ ->

            PullToRefreshBox(
                isRefreshing = isLoading,
                onRefresh = viewModel::onPullToRefresh,
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.LoadingIndicator(
                        state = pullToRefreshState,
                        isRefreshing = isLoading,
                        modifier = Modifier.align(alignment = Alignment.TopCenter)
                    )
                }) {

                Column(modifier = Modifier.fillMaxSize()) {

                    ChartHeader(
                        pair = pair,
                        list = chartRanges,
                        range = selectedChartRange,
                        compact = !targetExpanded,
                        onPositionClick = { clicked ->
                            scope.launch {
                                // Position is set before the sheet expands so that the title and
                                // callbacks already refer to the clicked side. expand suspends
                                // until the animation ends, which is why it runs inside
                                // scope.launch.
                                position = clicked
                                sheetScaffoldState.bottomSheetState.expand()
                            }
                        },
                        onRangeSelected = viewModel::onChartRangeSelected
                    )

                    BoxWithConstraints(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)) {
                        // Children get this height explicitly, because the inner Column does not
                        // pass the box's weighted height down to them.
                        val availableHeight = this.maxHeight

                        // While the header animates, the box stays empty, so the chart is not laid
                        // out at the header's intermediate sizes.
                        if (!headerAnimating) {
                            Column {
                                if (chartSeries == null) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(availableHeight),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The order sets priority: a missing connection wins over
                                        // an unavailable pair, which wins over a general error. If
                                        // no flag is set, for example while loading, the centred
                                        // box stays empty.
                                        when {
                                            isConnectionUnavailable -> Text(
                                                stringResource(R.string.snackbar_connection_unavailable),
                                                color = MaterialTheme.colorScheme.onSurfaceVariant
                                            )
                                            isUnavailable -> Text(
                                                stringResource(R.string.chart_unavailable_pair),
                                                color = MaterialTheme.colorScheme.onSurfaceVariant
                                            )
                                            isError -> Text(
                                                stringResource(R.string.chart_load_error),
                                                color = MaterialTheme.colorScheme.onSurfaceVariant
                                            )
                                        }
                                    }
                                } else {
                                    Column(modifier = Modifier
                                        .fillMaxWidth()
                                        .height(availableHeight)
                                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                        .testTag("charts_content"),
                                        horizontalAlignment = Alignment.CenterHorizontally) {
                                        // The !! is needed because Kotlin cannot smart-cast a
                                        // delegated property, even inside the non-null branch.
                                        CurrencyChart(
                                            locale = locale,
                                            series = chartSeries!!,
                                            range = selectedChartRange,
                                            format = timeFormat,
                                            expanded = !targetExpanded,
                                            modifier = Modifier.weight(1f)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun CurrencyChart(
    locale: Locale,
    series: ChartSeries,
    range: ChartRange,
    format: TimeFormat,
    expanded: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The producer outlives recompositions; the chart host reads from it, and new data only
    // reaches it through the transaction below.
    val chartModelProducer = remember { CartesianChartModelProducer() }

    val digitGroupingMode = LocalDigitGroupingMode.current

    val points = series.points
    // Nothing is drawn for an empty series. This also means the fallbacks on the next two lines
    // are never used, and timestamps.indices is never empty further down.
    if (points.isEmpty()) return

    val minValue = points.minOfOrNull { it.value } ?: 0.0
    val maxValue = points.maxOfOrNull { it.value } ?: 1.0

    // Widen the value range slightly so the line does not touch the chart edges
    val rawMin = minValue * 0.9998
    // A zero maximum would otherwise give a zero-height range; 1.0 keeps the range open.
    val rawMax = if (maxValue != 0.0) 1.0002 * maxValue else 1.0
    val step = roundUpTo125((rawMax - rawMin) / 10.0)
    val paddedMin = roundDownToStep(rawMin, step)
    // One extra step is added after rounding down, so the upper bound always lies above rawMax.
    val paddedMax = roundDownToStep(rawMax, step) + step

    val timestamps = remember(series) { series.points.map { it.timestamp } }
    val isMaximum = range == ChartRange.MAXIMUM
    // The maximum range plots points by index, other ranges by epoch seconds
    val xValues = remember(series) {
        if (range == ChartRange.MAXIMUM) {
            series.points.indices.map { it.toDouble() }
        } else {
            timestamps.map { it.toDouble() }
        }
    }

    // Runs again whenever the series object changes. runTransaction replaces the producer's data
    // with one line of x values paired with point values of the same length.
    LaunchedEffect(series) {
        chartModelProducer.runTransaction {
            lineSeries { this.series(xValues, series.points.map { it.value }) }
        }
    }

    // Everything inside is rebuilt when the range or the time format changes, so the zoom state
    // restarts at Zoom.Content and the formatters use the new patterns.
    key(range, format) {
        val zoomState = rememberVicoZoomState(
            initialZoom = Zoom.Content,
            maxZoom = ChartRangeResolution.INSTANCE.maxZoom(range)
        )

        val patternMonth = stringResource(R.string.chart_axis_month_format)
        val markerTooltip = stringResource(R.string.chart_marker_tooltip)
        val pattern12 = stringResource(R.string.chart_axis_date_time_format_12)
        val pattern24 = stringResource(R.string.chart_axis_date_time_format_24)
        val patternDate = stringResource(R.string.chart_axis_date_format)
        val dateFormatter = ChartRangeDateTimeFormatterFactory(locale, pattern12, pattern24, patternDate, patternMonth)
            .create(range, format)
        val markerPattern12 = stringResource(R.string.chart_marker_date_time_format_12)
        val markerPattern24 = stringResource(R.string.chart_marker_date_time_format_24)
        val markerPatternDate = stringResource(R.string.chart_axis_date_format)
        // The marker uses its own date-time patterns, but it shares the axis date pattern and
        // month pattern with the axis formatter.
        val markerDateFormatter = ChartRangeDateTimeFormatterFactory(
            locale,
            markerPattern12,
            markerPattern24,
            markerPatternDate,
            patternMonth
        ).create(range, format)

        val animationSpec = tween<Float>(durationMillis = 250)

        val lineColor = MaterialTheme.colorScheme.primary.copy(alpha = .75f)
        val fillColor = MaterialTheme.colorScheme.primary.copy(alpha = .20f)

        val layer = rememberLineCartesianLayer(
            lineProvider = LineCartesianLayer.LineProvider.series(
                LineCartesianLayer.rememberLine(
                    fill = LineCartesianLayer.LineFill.single(Fill(lineColor)),
                    areaFill = LineCartesianLayer.AreaFill.single(Fill(fillColor)),
                    pointConnector = LineCartesianLayer.PointConnector.Sharp
                )
            ),
            rangeProvider = CartesianLayerRangeProvider.fixed(minY = paddedMin, maxY = paddedMax)
        )

        val markerLabel = TextComponent(
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                textAlign = TextAlign.Center
            ),
            lineCount = 2,
            padding = Insets(16.dp, 4.dp, 16.dp, 4.dp),
            background = ShapeComponent(
                Fill(MaterialTheme.colorScheme.secondaryContainer),
                RoundedCornerShape(12.dp)
            )
        )
        val markerGuideline = rememberLineComponent(
            fill = Fill(MaterialTheme.colorScheme.outlineVariant),
            shape = DashedShape()
        )
        // Rebuilt when the series changes, so the tooltip uses the current pair names and
        // timestamps.
        val marker = remember(markerLabel, markerGuideline, series) {
            object : DefaultCartesianMarker(
                label = markerLabel,
                valueFormatter = DefaultCartesianMarker.ValueFormatter { _, targets ->
                    targets.joinToString { target ->
                        if (target is LineCartesianLayerMarkerTarget) {
                            val x = target.points.firstOrNull()?.entry?.x
                            val epochSeconds = if (isMaximum) {
                                // In the maximum range x is an index. toInt truncates and coerceIn
                                // clamps, so with 10 points an x of 12.7 reads timestamps[9]
                                // instead of throwing.
                                x?.let { timestamps[it.toInt().coerceIn(timestamps.indices)] }
                            } else {
                                // In the other ranges x already holds epoch seconds.
                                x?.toLong()
                            }
                            val date = epochSeconds?.let {
                                markerDateFormatter.format(
                                    ZonedDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault())
                                )
                            }
                            val price = target.points.firstOrNull()?.entry?.y?.let {
                                // Converting through toString keeps the double's short decimal
                                // form, for example 0.1, rather than the exact binary expansion
                                // that BigDecimal(Double) would produce.
                                NumberFormatter.price(BigDecimal(it.toString()), locale, digitGroupingMode.isEnabled, 5)
                            }
                            // Fills the tooltip pattern in order: date, base name, price, then
                            // quote name.
                            markerTooltip.format(
                                date,
                                series.query.pair.base.name,
                                price,
                                series.query.pair.quote.name
                            )
                        } else {
                            ""
                        }
                    }
                },
                labelPosition = DefaultCartesianMarker.LabelPosition.AbovePoint,
                guideline = markerGuideline
            ) {
                override fun drawOverLayers(
                    context: CartesianDrawingContext,
                    targets: List<CartesianMarker.Target>
                ) {
                    // Pin line markers to the top of the layer area, just below the label
                    val markerY = context.layerBounds.top + label.getHeight(context)
                    val shiftedTargets = targets.map { target ->
                        if (target is LineCartesianLayerMarkerTarget) {
                            // Delegating to the original target keeps all its other members and
                            // swaps only the points.
                            object : LineCartesianLayerMarkerTarget by target {
                                override val points = target.points.map { it.copy(canvasY = markerY) }
                            }
                        } else {
                            target
                        }
                    }
                    super.drawOverLayers(context, shiftedTargets)
                }

                // The label is drawn inside the layer area, so no extra margins are reserved
                override fun updateLayerMargins(
                    context: CartesianMeasuringContext,
                    layerMargins: CartesianLayerMargins,
                    layerDimensions: CartesianLayerDimensions,
                    model: CartesianChartModel
                ) {
                }
            }
        }

        // Ticks use the same step as the padded range. In the worked example they land on 1.04,
        // 1.05 and so on up to 1.11.
        val verticalItemPlacer = VerticalAxis.ItemPlacer.step(step = { step })
        // Remembered on locale and grouping mode, so a change to either builds a new formatter.
        val verticalValueFormatter = remember(locale, digitGroupingMode) {
            CartesianValueFormatter { _, value, _ ->
                NumberFormatter.price(BigDecimal(value.toString()), locale, digitGroupingMode.isEnabled, 5)
            }
        }
        val verticalLabel = rememberAxisLabelComponent(
            style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
        )
        // The title appears only when expanded is false, which is when the screen's header is
        // expanded.
        val verticalTitleComponent = if (!expanded) {
            rememberAxisLabelComponent(
                style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
            )
        } else {
            null
        }
        val verticalGuideline = rememberLineComponent(
            fill = Fill(MaterialTheme.colorScheme.outlineVariant.copy(alpha = .75f)),
            shape = DashedShape()
        )
        val startAxis = VerticalAxis.rememberStart(
            label = verticalLabel,
            valueFormatter = verticalValueFormatter,
            guideline = verticalGuideline,
            itemPlacer = verticalItemPlacer,
            titleComponent = verticalTitleComponent,
            title = { "${series.query.pair.base.name} / ${series.query.pair.quote.name}" }
        )

        val bottomLabel = UnboundedWidthTextComponent.rememberLabel(
            MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
        )
        val bottomGuideline = rememberLineComponent(
            fill = Fill(MaterialTheme.colorScheme.outlineVariant.copy(alpha = .75f)),
            shape = DashedShape()
        )
        // The rotation given to the placer matches labelRotationDegrees on the bottom axis.
        val bottomItemPlacer = remember(isMaximum) { SpacedLabelItemPlacer(isMaximum, -45f) }
        // Maps x back to epoch seconds the same way the marker does: by clamped index for the
        // maximum range, otherwise directly.
        val bottomValueFormatter = remember(isMaximum, timestamps, dateFormatter) {
            CartesianValueFormatter { _, x, _ ->
                val epochSeconds = if (isMaximum) {
                    timestamps[x.toInt().coerceIn(timestamps.indices)]
                } else {
                    x.toLong()
                }
                dateFormatter.format(ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), ZoneId.systemDefault()))
            }
        }
        val bottomAxis = EdgeToEdgeBottomAxis.rememberBottom(
            labelComponent = bottomLabel,
            labelRotationDegrees = -45f,
            valueFormatter = bottomValueFormatter,
            guidelineComponent = bottomGuideline,
            itemPlacer = bottomItemPlacer
        )

        CartesianChartHost(
            chart = rememberCartesianChart(
                layer,
                startAxis = startAxis,
                bottomAxis = bottomAxis,
                marker = marker,
                getXStep = { ChartRangeResolution.INSTANCE.seconds(range) }
            ),
            modelProducer = chartModelProducer,
            modifier = modifier.padding(top = 16.dp),
            zoomState = zoomState,
            animationSpec = animationSpec,
            animateIn = false
        )
    }
}

/**
 * floor rounds toward negative infinity. For example, 1.04979 with step 0.01 gives 1.04, and
 * -0.013 with step 0.01 gives -0.02.
 */
fun roundDownToStep(value: Double, step: Double): Double =
    kotlin.math.floor(value / step) * step

// Rounds up to the nearest 1, 2 or 5 times a power of ten
fun roundUpTo125(value: Double): Double {
    // A zero or negative range gives a step of 0.
    if (value <= 0.0) return 0.0

    // Dividing by the power of ten moves the fraction into the range from 1 up to 10. For 0.0034
    // the exponent is -3 and the fraction is 3.4.
    val exponent = kotlin.math.floor(log10(value))
    val fraction = value / 10.0.pow(exponent)

    // A fraction of 3.4 becomes 5, giving 0.005. A fraction above 5, such as 5.043, becomes 10 and
    // moves to the next power, giving 0.01.
    val multiplier = when {
        fraction <= 1.0 -> 1.0
        fraction <= 2.0 -> 2.0
        fraction <= 5.0 -> 5.0
        else -> 10.0
    }

    return multiplier * 10.0.pow(exponent)
}
