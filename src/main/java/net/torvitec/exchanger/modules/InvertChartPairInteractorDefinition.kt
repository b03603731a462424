/*
 * Koin definition for InvertChartPairInteractor; the object keeps no state of its own, so each
 * call depends only on the scope passed in.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.InvertChartPairInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvertChartPairInteractorDefinition : Function2<Scope, ParametersHolder, InvertChartPairInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InvertChartPairInteractor(
        stateFlows = scope.get()
    )
}
