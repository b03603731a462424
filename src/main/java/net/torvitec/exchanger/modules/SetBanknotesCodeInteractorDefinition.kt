/*
 * Gives Koin a definition that creates a SetBanknotesCodeInteractor with its single state
 * dependency drawn from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesCodeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [SetBanknotesCodeInteractor] built from the scope's dependencies. */
private object SetBanknotesCodeInteractorDefinition : (Scope, ParametersHolder) -> SetBanknotesCodeInteractor {

    /**
     * scope.get() is typed by stateFlows, and Koin throws if that type has no binding; parameters
     * stays unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetBanknotesCodeInteractor(

        stateFlows = scope.get()
    )
}
