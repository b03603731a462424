/*
 * Chooses the chart range to show from the available ones by falling through a fixed order:
 * requested range, persisted setting, priority list, first available.
 */
package net.torvitec.exchanger.application.interactor.charts

import net.torvitec.exchanger.application.interactor.settings.GetChartRangeInteractor
import net.torvitec.exchanger.domain.model.chart.ChartRange

class ResolveChartRangeInteractor(
    private val getChartRangeInteractor: GetChartRangeInteractor,
    private val chartRangePriority: List<ChartRange>,
) {

    suspend operator fun invoke(ranges: List<ChartRange>, range: ChartRange?): ChartRange {
        if (ranges.isEmpty())
            // With nothing available, ONE_MONTH is returned even though it is not in the list.
            return ChartRange.ONE_MONTH

        if (range != null && ranges.contains(range))
            return range

        val persistedRange = getChartRangeInteractor()
        if (persistedRange != null && ranges.contains(persistedRange))
            return persistedRange

        // For example, a priority list of [X, Y] with ranges [Z, Y] gives Y, and with ranges [Z]
        // gives Z.
        return chartRangePriority.firstOrNull { ranges.contains(it) } ?: ranges.first()
    }
}
