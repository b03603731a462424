/*
 * Koin definition that builds a LoadChartStateInteractor from the chart state loader, flows and
 * persistence resolved in the requesting scope, mirroring the application state definition.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchange.application.state.chart.ChartStateLoader
import net.torvitec.exchange.application.state.chart.ChartStatePersistence
import net.torvitec.exchanger.application.interactor.state.LoadChartStateInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadChartStateInteractorDefinition : (Scope, ParametersHolder) -> LoadChartStateInteractor {
    override operator fun invoke(scope: Scope, params: ParametersHolder): LoadChartStateInteractor {
        // Loader, flows and persistence are passed positionally in that order. The parameters
        // holder is ignored, and each call yields a new instance.
        return LoadChartStateInteractor(
            scope.get<ChartStateLoader>(),
            scope.get<ChartStateFlows>(),
            scope.get<ChartStatePersistence>())
    }
}
