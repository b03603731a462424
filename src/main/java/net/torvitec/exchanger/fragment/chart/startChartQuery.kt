/*
 * Starts a watcher in the view lifecycle scope that combines pair, range and mode and asks the
 * view model to retrieve a series on a change. SharingStarted.Eagerly makes it run at once, and it
 * stops when that scope is cancelled.
 */
package net.torvitec.exchanger.fragment.chart

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import net.torvitec.exchanger.domain.entity.chart.ChartQuery

fun ChartFragment.startChartQuery() {
    // Initial value for stateIn, built from the current values. The returned state is discarded,
    // so only the retrieval side effect inside combine matters.
    val query = ChartQuery(
            pair = chartViewModel.pair.value,
            range = chartViewModel.range.value,
            mode = chartViewModel.mode.value
    )
    // Retrieves a new series whenever pair, range or mode form a query other than the current series'
    combine(
            chartViewModel.pair,
            chartViewModel.range,
            chartViewModel.mode
    ) { pair, range, mode ->
        val nextQuery = ChartQuery(pair = pair, range = range, mode = mode)
        // While no series is loaded the compared query is null and never equals nextQuery, so
        // every combination retrieves; a series whose query equals nextQuery skips the call.
        if (nextQuery != chartViewModel.series.value?.query) {
            chartViewModel.retrieve(query = nextQuery)
        }
    }.stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Eagerly, query)
}
