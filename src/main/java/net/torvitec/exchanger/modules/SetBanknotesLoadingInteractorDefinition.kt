/*
 * Gives Koin a definition that creates a SetBanknotesLoadingInteractor whose only dependency is
 * resolved from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesLoadingInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [SetBanknotesLoadingInteractor] built from the scope's dependencies. */
private object SetBanknotesLoadingInteractorDefinition : (Scope, ParametersHolder) -> SetBanknotesLoadingInteractor {

    /**
     * scope.get() takes its type from stateFlows, and a missing binding makes Koin throw;
     * parameters is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetBanknotesLoadingInteractor(

        stateFlows = scope.get()
    )
}
