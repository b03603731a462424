/*
 * Builds the bar chart's data by first aggregating the series points according to the query's
 * range, then coloring the bars from the activity theme. The aggregated points are returned
 * together with the data because the bars correspond to them rather than to the raw series points.
 */
package net.torvitec.exchanger.fragment.chart

import com.github.mikephil.charting.data.BarData
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.chart.Point
import net.torvitec.exchanger.fragment.chart.bar.BarChartDatasetFactory
import net.torvitec.exchanger.infrastructure.ResourceHelper

internal fun ChartFragment.renderBarChartData(
    renderParams: ChartRenderParams
): Pair<List<Point>, BarData> {

    // requireActivity throws if the fragment is not attached, so this must run while it is.
    val theme = requireActivity().theme

    // Unlike the line chart, bars are built from aggregated points, not from the raw series.
    val aggregated = PointAggregator.aggregate(
        points = renderParams.chartSeries.points,
        range = renderParams.chartSeries.query.range
    )

    // Bars take their own theme attribute, while highlights share colorSecondary with the line
    // chart.
    val primary =
        ResourceHelper.loadThemeColorInt(theme, R.attr.colorBarChartEntry)

    val secondary =
        ResourceHelper.loadThemeColorInt(theme, R.attr.colorSecondary)

    val barData = BarChartDatasetFactory.createBarData(
        points = aggregated,
        pair = renderParams.chartSeries.query.pair,
        color = primary,
        highlightColor = secondary
    )

    return aggregated to barData
}
