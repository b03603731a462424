/*
 * Looks up which chart ranges exist for a currency pair, switching to the IO dispatcher for the
 * lookup.
 */
package net.torvitec.exchanger.application.interactor.charts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository

class FindChartRangesInteractor(
    private val chartAvailabilityRepository: ChartAvailabilityRepository
) {
    suspend operator fun invoke(pair: CodePair): List<ChartRange> {
        // withContext suspends the caller instead of blocking it while the repository is read.
        return withContext(Dispatchers.IO) {
            chartAvailabilityRepository.findRanges(pair)
        }
    }
}
