/*
 * Koin definition that creates the chart code availability interactor over the chart availability
 * repository, the same dependency that the range finder and pair availability definitions resolve;
 * call parameters go unused.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.chart.IsChartCodeAvailableInteractor
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsChartCodeAvailableDefinition : Function2<Scope, ParametersHolder, IsChartCodeAvailableInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsChartCodeAvailableInteractor {
        return IsChartCodeAvailableInteractor(scope.get<ChartAvailabilityRepository>())
    }
}
