/*
 * Koin definition that builds a LoadBanknoteStateInteractor from the banknote state loader, flows
 * and persistence resolved in the requesting scope, mirroring the application state definition.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import net.torvitec.exchange.application.state.banknote.BanknoteStateLoader
import net.torvitec.exchange.application.state.banknote.BanknoteStatePersistence
import net.torvitec.exchanger.application.interactor.state.LoadBanknoteStateInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadBanknoteStateInteractorDefinition : (Scope, ParametersHolder) -> LoadBanknoteStateInteractor {
    override operator fun invoke(scope: Scope, params: ParametersHolder): LoadBanknoteStateInteractor {
        // Loader, flows and persistence are passed positionally in that order. The parameters
        // holder is ignored, and each call yields a new instance.
        return LoadBanknoteStateInteractor(
            scope.get<BanknoteStateLoader>(),
            scope.get<BanknoteStateFlows>(),
            scope.get<BanknoteStatePersistence>())
    }
}
