/*
 * Collects the view model's series flow, redrawing the chart on each emission.
 */
package net.torvitec.exchanger.fragment.chart

suspend fun ChartFragment.collectSeries() {
    chartViewModel.series.collect(ChartSeriesCollector(this))
}
