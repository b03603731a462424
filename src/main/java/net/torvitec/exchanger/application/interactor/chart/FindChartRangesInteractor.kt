/*
 * Lists the chart ranges the availability repository offers for a currency pair, converting the
 * pair to the model type and the results back to entity ranges.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchanger.domain.entity.chart.ChartRange
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository

class FindChartRangesInteractor(private val chartAvailabilityRepository: ChartAvailabilityRepository) {
    operator fun invoke(pair: CodePair): List<ChartRange> {
        // Mapping by ordinal needs both ChartRange enums to declare their constants in the same
        // order.
        return chartAvailabilityRepository.findRanges(net.torvitec.exchanger.domain.model.code.CodePair(pair.base, pair.quote)).map { ChartRange.entries[it.ordinal] }
    }
}
