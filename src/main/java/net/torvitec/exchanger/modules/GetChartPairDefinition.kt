/*
 * Koin definition that creates the chart pair getter interactor from the chart state flows
 * resolved in the calling scope; parameters passed at resolution are never read.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchanger.application.interactor.chart.GetChartPairInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetChartPairDefinition : Function2<Scope, ParametersHolder, GetChartPairInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetChartPairInteractor {
        return GetChartPairInteractor(scope.get<ChartStateFlows>())
    }
}
