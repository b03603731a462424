/*
 * Collects the view model's mode flow, updating the menu icon on each emission.
 */
package net.torvitec.exchanger.fragment.chart

suspend fun ChartFragment.collectModeMenuIcon(menuProvider: ChartMenuProvider) {
    chartViewModel.mode.collect(ChartModeIconCollector(menuProvider))
}
