/*
 * Koin definition for the chart pair availability interactor, which takes only the chart
 * availability repository from the scope; any parameters passed at resolution are ignored.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.chart.IsChartPairAvailableInteractor
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsChartPairAvailableDefinition : Function2<Scope, ParametersHolder, IsChartPairAvailableInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsChartPairAvailableInteractor {
        return IsChartPairAvailableInteractor(scope.get<ChartAvailabilityRepository>())
    }
}
