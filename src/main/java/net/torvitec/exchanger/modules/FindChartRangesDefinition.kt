/*
 * Koin definition that builds the chart range finder interactor around the chart availability
 * repository resolved from the calling scope, and ignores any call parameters.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.chart.FindChartRangesInteractor
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FindChartRangesDefinition : Function2<Scope, ParametersHolder, FindChartRangesInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FindChartRangesInteractor {
        // The repository is resolved each time this definition runs, so it must already be
        // registered in the scope.
        return FindChartRangesInteractor(scope.get<ChartAvailabilityRepository>())
    }
}
