/*
 * Collects the view model's loading flow, updating the spinner on each emission.
 */
package net.torvitec.exchanger.fragment.chart

suspend fun ChartFragment.collectLoading() {
    chartViewModel.loading.collect(ChartLoadingCollector(this))
}
