/*
 * Creates a SetChartPairInteractor for Koin, resolving stateFlows from the given scope; the object
 * itself holds nothing, so results depend only on that scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.SetChartPairInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetChartPairInteractorDefinition : Function2<Scope, ParametersHolder, SetChartPairInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetChartPairInteractor(
        stateFlows = scope.get()
    )
}
