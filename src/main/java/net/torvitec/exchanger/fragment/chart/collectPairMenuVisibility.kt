/*
 * Collects the view model's pair flow, updating menu visibility on each emission.
 */
package net.torvitec.exchanger.fragment.chart

suspend fun ChartFragment.collectPairMenuVisibility(menuProvider: ChartMenuProvider) {
    chartViewModel.pair.collect(ChartPairMenuCollector(menuProvider))
}
