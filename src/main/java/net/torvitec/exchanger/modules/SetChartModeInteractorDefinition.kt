/*
 * Koin definition creating a SetChartModeInteractor whose state-flow dependency is looked up in
 * the calling scope each time the definition runs.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.SetChartModeInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetChartModeInteractorDefinition : Function2<Scope, ParametersHolder, SetChartModeInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetChartModeInteractor(
        stateFlows = scope.get()
    )
}
