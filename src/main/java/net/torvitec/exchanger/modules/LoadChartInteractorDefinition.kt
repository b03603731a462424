/*
 * Builds a LoadChartInteractor for Koin from four dependencies, all resolved from the invoking
 * scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chart.LoadChartInteractor
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadChartInteractorDefinition : Function2<Scope, ParametersHolder, LoadChartInteractor> {
    /**
     * Only chartTelemetry names its lookup type explicitly; the other three arguments rely on
     * Kotlin inferring the type from each constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadChartInteractor(
        chartStateFlows = scope.get(),
        notificationStateFlows = scope.get(),
        chartRepository = scope.get(),
        // Resolved by the concrete telemetry class, passed as the interface type
        chartTelemetry = scope.get<ChartTelemetry>()
    )
}
