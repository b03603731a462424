/*
 * Koin definition that builds an IsBanknoteAvailableInteractor over the
 * BanknoteAvailabilityRepository resolved from the requesting scope, not over application state
 * flows.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.banknote.IsBanknoteAvailableInteractor
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsBanknoteAvailableInteractorDefinition : (Scope, ParametersHolder) -> IsBanknoteAvailableInteractor {
    /**
     * The parameters holder is never read, and each call constructs a new interactor instance.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): IsBanknoteAvailableInteractor {
        return IsBanknoteAvailableInteractor(
            scope.get<BanknoteAvailabilityRepository>())
    }
}
