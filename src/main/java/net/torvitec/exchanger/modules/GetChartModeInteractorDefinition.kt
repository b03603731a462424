/*
 * Creates a GetChartModeInteractor for Koin; the Function2<Scope, ParametersHolder, T> shape
 * matches a Koin definition, so this object can stand in for a definition lambda.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.GetChartModeInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetChartModeInteractorDefinition : Function2<Scope, ParametersHolder, GetChartModeInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetChartModeInteractor(
        stateFlows = scope.get()
    )
}
