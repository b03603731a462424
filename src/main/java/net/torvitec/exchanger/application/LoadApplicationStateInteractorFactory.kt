/*
 * Produces LoadApplicationStateInteractor for Koin, combining the scope's ApplicationStateLoader,
 * ApplicationStateFlows and ApplicationStatePersistence into one interactor.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadApplicationStateInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.state.ApplicationStateLoader
import net.torvitec.exchanger.application.state.ApplicationStatePersistence

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadApplicationStateInteractorFactory : Function2<Scope, ParametersHolder, LoadApplicationStateInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoadApplicationStateInteractor {
        // Lookups run in argument order; if any of the three types is missing, Koin throws at that
        // get and the remaining lookups never run.
        return LoadApplicationStateInteractor(
                scope.get<ApplicationStateLoader>(),
                scope.get<ApplicationStateFlows>(),
                scope.get<ApplicationStatePersistence>()
        )
    }
}
