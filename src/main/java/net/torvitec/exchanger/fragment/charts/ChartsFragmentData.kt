/*
 * Builds MPAndroidChart data for ChartsFragment from a ChartSeries, taking colours from the
 * hosting activity's theme. Both functions call requireActivity, so they must run only while the
 * fragment is attached. The line chart uses the raw points, while the bar chart uses points that
 * PointAggregator has aggregated for the query's range.
 */
package net.torvitec.exchanger.fragment.charts

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineData
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.charts.Point
import net.torvitec.exchanger.fragment.charts.bar.BarChartDatasetFactory
import net.torvitec.exchanger.fragment.charts.line.LineChartDatasetFactory
import net.torvitec.exchanger.infrastructure.ResourceHelper

/**
 * The line chart's data for ChartsFragment: the series points as they are, in the theme's primary
 * colour, highlighted in its secondary colour.
 */
internal fun lineData(fragment: ChartsFragment, series: ChartSeries): LineData {
    val theme = fragment.requireActivity().theme

    return LineChartDatasetFactory.createLineData(
        points = series.points,
        pair = series.query.pair,
        color = ResourceHelper.loadThemeColorInt(theme, R.attr.colorPrimary),
        highlightColor = ResourceHelper.loadThemeColorInt(theme, R.attr.colorSecondary)
    )
}

/**
 * The bar chart's data for ChartsFragment, drawn from the points aggregated over the query range;
 * the aggregated points come back with it, so the renderer works on the same points as the bars.
 */
internal fun barChartData(fragment: ChartsFragment, series: ChartSeries): Pair<List<Point>, BarData> {
    val theme = fragment.requireActivity().theme
    val aggregated = PointAggregator.aggregate(points = series.points, range = series.query.range)

    // Bars use their own theme attribute for colour, but the highlight shares colorSecondary with
    // the line chart.
    val barData = BarChartDatasetFactory.createBarData(
        points = aggregated,
        pair = series.query.pair,
        color = ResourceHelper.loadThemeColorInt(theme, R.attr.colorBarChartEntry),
        highlightColor = ResourceHelper.loadThemeColorInt(theme, R.attr.colorSecondary)
    )

    // This is Kotlin's Pair made with to, not the app's core Pair class.
    return aggregated to barData
}
