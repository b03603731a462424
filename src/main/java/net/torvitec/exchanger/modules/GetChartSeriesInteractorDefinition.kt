/*
 * Builds a GetChartSeriesInteractor for Koin, resolving its state-flow dependency from the scope
 * at each invocation rather than capturing it in the object.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.GetChartSeriesInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetChartSeriesInteractorDefinition : Function2<Scope, ParametersHolder, GetChartSeriesInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetChartSeriesInteractor(
        stateFlows = scope.get()
    )
}
