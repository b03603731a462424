/*
 * Gives Koin a definition that creates a GetLoadingFlagInteractor from the rates state taken out
 * of the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.snapshot.GetLoadingFlagInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [GetLoadingFlagInteractor] built from the scope's dependencies. */
private object GetLoadingFlagInteractorDefinition : (Scope, ParametersHolder) -> GetLoadingFlagInteractor {

    /**
     * scope.get() is typed by ratesStateFlows, so a missing binding of that type makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetLoadingFlagInteractor(
        ratesStateFlows = scope.get()
    )
}
