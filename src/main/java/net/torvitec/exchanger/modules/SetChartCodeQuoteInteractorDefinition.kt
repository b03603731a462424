/*
 * Produces a SetChartCodeQuoteInteractor for Koin; its only dependency, stateFlows, comes from the
 * scope passed in, so a missing binding surfaces when this runs.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.SetChartCodeQuoteInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetChartCodeQuoteInteractorDefinition : Function2<Scope, ParametersHolder, SetChartCodeQuoteInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetChartCodeQuoteInteractor(
        stateFlows = scope.get()
    )
}
