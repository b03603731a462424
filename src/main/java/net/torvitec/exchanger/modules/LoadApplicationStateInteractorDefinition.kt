/*
 * Koin definition that builds a LoadApplicationStateInteractor from the application state loader,
 * flows and persistence resolved in the requesting scope. The banknote, chart, chooser and
 * converter definitions in this package follow the same three-part pattern.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.ApplicationStateLoader
import net.torvitec.exchange.application.state.ApplicationStatePersistence
import net.torvitec.exchanger.application.interactor.state.LoadApplicationStateInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadApplicationStateInteractorDefinition : (Scope, ParametersHolder) -> LoadApplicationStateInteractor {
    override operator fun invoke(scope: Scope, params: ParametersHolder): LoadApplicationStateInteractor {
        // Loader, flows and persistence are passed positionally in that order. The parameters
        // holder is ignored.
        return LoadApplicationStateInteractor(
            scope.get<ApplicationStateLoader>(),
            scope.get<ApplicationStateFlows>(),
            scope.get<ApplicationStatePersistence>())
    }
}
