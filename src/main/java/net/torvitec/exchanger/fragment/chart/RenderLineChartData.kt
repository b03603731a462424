/*
 * Builds line chart data directly from the raw series points, with no aggregation, using the
 * theme's primary color for the line and its secondary color for highlights.
 */
package net.torvitec.exchanger.fragment.chart

import com.github.mikephil.charting.data.LineData
import net.torvitec.exchanger.R
import net.torvitec.exchanger.fragment.chart.line.LineChartDatasetFactory
import net.torvitec.exchanger.infrastructure.ResourceHelper

internal fun ChartFragment.renderLineChartData(
    renderParams: ChartRenderParams
): LineData {

    // requireActivity throws when the fragment is detached, so callers must invoke this while it
    // is attached.
    val theme = requireActivity().theme

    val primary =
        ResourceHelper.loadThemeColorInt(theme, R.attr.colorPrimary)

    val secondary =
        ResourceHelper.loadThemeColorInt(theme, R.attr.colorSecondary)

    return LineChartDatasetFactory.createLineData(
        points = renderParams.chartSeries.points,
        pair = renderParams.chartSeries.query.pair,
        color = primary,
        highlightColor = secondary
    )
}
