/*
 * Collects the view model's pair flow, refreshing the header and ranges on each emission.
 */
package net.torvitec.exchanger.fragment.chart

suspend fun ChartFragment.collectPairHeader() {
    chartViewModel.pair.collect(ChartPairHeaderCollector(this))
}
