/*
 * Builds a SetChartLoadingInteractor for Koin from state flows in the calling scope; as a plain
 * function value it fits wherever a Koin definition is expected.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.SetChartLoadingInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetChartLoadingInteractorDefinition : Function2<Scope, ParametersHolder, SetChartLoadingInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetChartLoadingInteractor(
        stateFlows = scope.get()
    )
}
