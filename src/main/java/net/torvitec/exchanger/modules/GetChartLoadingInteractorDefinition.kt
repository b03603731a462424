/*
 * Koin definition that creates a GetChartLoadingInteractor, with its one state-flow dependency
 * resolved from the invoking scope by the constructor parameter's type.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.GetChartLoadingInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetChartLoadingInteractorDefinition : Function2<Scope, ParametersHolder, GetChartLoadingInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetChartLoadingInteractor(
        stateFlows = scope.get()
    )
}
