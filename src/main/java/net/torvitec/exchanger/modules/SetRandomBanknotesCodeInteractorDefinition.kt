/*
 * Gives Koin a definition that creates a SetRandomBanknotesCodeInteractor from two scope-resolved
 * dependencies, a banknote availability repository and banknote state.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.banknote.SetRandomBanknotesCodeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [SetRandomBanknotesCodeInteractor] built from the scope's dependencies. */
private object SetRandomBanknotesCodeInteractorDefinition : (Scope, ParametersHolder) -> SetRandomBanknotesCodeInteractor {

    /**
     * Both scope.get() calls are typed by their parameters; if either type is unbound, Koin throws
     * before the interactor exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetRandomBanknotesCodeInteractor(

        banknoteAvailabilityRepository = scope.get(),
        stateFlows = scope.get()
    )
}
