/*
 * Gives Koin a definition that creates a SetBanknotesInteractor, supplying one state dependency
 * from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [SetBanknotesInteractor] built from the scope's dependencies. */
private object SetBanknotesInteractorDefinition : (Scope, ParametersHolder) -> SetBanknotesInteractor {

    /**
     * The type fetched by scope.get() comes from the stateFlows parameter; runtime parameters
     * aren't read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetBanknotesInteractor(

        stateFlows = scope.get()
    )
}
