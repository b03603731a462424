/*
 * Gives Koin an internal definition that creates a LoadBanknotesInteractor from three
 * scope-resolved dependencies: banknote state, notification state and the banknote service.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.banknote.LoadBanknotesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [LoadBanknotesInteractor] built from the scope's dependencies. */
internal object LoadBanknotesInteractorDefinition : (Scope, ParametersHolder) -> LoadBanknotesInteractor {

    /**
     * Each scope.get() is typed by its own parameter and runs in order; if any type is unbound,
     * Koin throws and no interactor is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadBanknotesInteractor(
        banknoteStateFlows = scope.get(),
        notificationStateFlows = scope.get(),
        banknoteService = scope.get()
    )
}
