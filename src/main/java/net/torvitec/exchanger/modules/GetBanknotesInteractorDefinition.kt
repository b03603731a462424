/*
 * Gives Koin a definition that creates a GetBanknotesInteractor, wiring in one state dependency
 * from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.banknote.GetBanknotesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [GetBanknotesInteractor] built from the scope's dependencies. */
private object GetBanknotesInteractorDefinition : (Scope, ParametersHolder) -> GetBanknotesInteractor {

    /**
     * The generic type of scope.get() comes from the stateFlows parameter; no runtime parameters
     * are read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetBanknotesInteractor(

        stateFlows = scope.get()
    )
}
