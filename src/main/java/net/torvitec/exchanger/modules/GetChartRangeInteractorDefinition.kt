/*
 * Supplies Koin with a GetChartRangeInteractor; scope.get() infers the wanted type from the
 * stateFlows parameter, and Koin throws if no matching definition exists.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.GetChartRangeInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetChartRangeInteractorDefinition : Function2<Scope, ParametersHolder, GetChartRangeInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetChartRangeInteractor(
        stateFlows = scope.get()
    )
}
