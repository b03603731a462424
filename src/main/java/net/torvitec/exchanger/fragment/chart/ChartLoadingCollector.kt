/*
 * Mirrors each emitted loading flag onto the fragment's swipe-refresh spinner, showing it while
 * true.
 */
package net.torvitec.exchanger.fragment.chart

import kotlinx.coroutines.flow.FlowCollector

class ChartLoadingCollector(
        private val fragment: ChartFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(refreshing: Boolean) {
        fragment.swipeRefreshLayout.isRefreshing = refreshing
    }
}
