/*
 * Renders each emitted series on the fragment, treating null as nothing to draw.
 */
package net.torvitec.exchanger.fragment.chart

import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.entity.chart.ChartSeries

class ChartSeriesCollector(
        private val fragment: ChartFragment
) : FlowCollector<ChartSeries?> {

    override suspend fun emit(series: ChartSeries?) {
        if (series == null) {
            fragment.renderEmptyChart()

            // On null the chart is always cleared first; the unavailable notice is added only when
            // the view model reports no chart for the current pair.
            if (!fragment.chartViewModel.isChartAvailable(fragment.chartViewModel.pair.value))
                fragment.renderUnavailable()
        } else {
            fragment.renderChart(series)
        }
    }
}
