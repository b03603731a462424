/*
 * Gives Koin a definition that creates a GetBanknotesLoadingInteractor whose only dependency is
 * resolved from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.banknote.GetBanknotesLoadingInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [GetBanknotesLoadingInteractor] built from the scope's dependencies. */
private object GetBanknotesLoadingInteractorDefinition : (Scope, ParametersHolder) -> GetBanknotesLoadingInteractor {

    /**
     * scope.get() takes its type from stateFlows, and Koin throws when nothing of that type is
     * bound; parameters is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetBanknotesLoadingInteractor(
        stateFlows = scope.get()
    )
}
