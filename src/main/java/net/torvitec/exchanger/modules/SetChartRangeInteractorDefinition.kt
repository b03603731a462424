/*
 * Supplies a SetChartRangeInteractor to Koin; the single stateFlows argument is fetched from the
 * invoking scope with a type-inferred scope.get() call.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.SetChartRangeInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetChartRangeInteractorDefinition : Function2<Scope, ParametersHolder, SetChartRangeInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetChartRangeInteractor(
        stateFlows = scope.get()
    )
}
