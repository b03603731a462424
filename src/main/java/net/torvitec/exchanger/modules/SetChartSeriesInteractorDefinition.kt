/*
 * Koin definition that builds a SetChartSeriesInteractor, obtaining its state flows from whichever
 * scope invokes it, so that scope decides which instance is injected.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.SetChartSeriesInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetChartSeriesInteractorDefinition : Function2<Scope, ParametersHolder, SetChartSeriesInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetChartSeriesInteractor(
        stateFlows = scope.get()
    )
}
