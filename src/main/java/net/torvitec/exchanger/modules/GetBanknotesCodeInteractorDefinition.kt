/*
 * Gives Koin a definition that creates a GetBanknotesCodeInteractor with its single dependency
 * taken from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.banknote.GetBanknotesCodeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [GetBanknotesCodeInteractor] built from the scope's dependencies. */
private object GetBanknotesCodeInteractorDefinition : (Scope, ParametersHolder) -> GetBanknotesCodeInteractor {

    /**
     * scope.get() finds its type from the stateFlows parameter, and Koin throws if that type isn't
     * registered; parameters goes unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetBanknotesCodeInteractor(
        stateFlows = scope.get()
    )
}
