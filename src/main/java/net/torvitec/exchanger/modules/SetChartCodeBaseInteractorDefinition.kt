/*
 * Koin definition producing a SetChartCodeBaseInteractor, with stateFlows resolved from the
 * invoking scope by the type Kotlin infers for that parameter.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.SetChartCodeBaseInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetChartCodeBaseInteractorDefinition : Function2<Scope, ParametersHolder, SetChartCodeBaseInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetChartCodeBaseInteractor(
        stateFlows = scope.get()
    )
}
