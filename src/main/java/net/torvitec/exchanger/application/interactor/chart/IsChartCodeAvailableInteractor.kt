/*
 * Asks the chart availability repository whether a single code is available, passing the entity
 * Code straight through without the conversion that pairs need.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository

class IsChartCodeAvailableInteractor(private val chartAvailabilityRepository: ChartAvailabilityRepository) {
    operator fun invoke(code: Code): Boolean {
        return chartAvailabilityRepository.isAvailable(code)
    }
}
