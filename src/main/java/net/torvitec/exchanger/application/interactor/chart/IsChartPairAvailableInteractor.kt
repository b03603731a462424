/*
 * Checks chart availability for a pair by rebuilding it as the model CodePair the repository
 * takes, carrying over the same base and quote codes.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository

class IsChartPairAvailableInteractor(private val chartAvailabilityRepository: ChartAvailabilityRepository) {
    operator fun invoke(pair: CodePair): Boolean {
        return chartAvailabilityRepository.isAvailable(net.torvitec.exchanger.domain.model.code.CodePair(pair.base, pair.quote))
    }
}
