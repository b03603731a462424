/*
 * Gives Koin a definition that creates a GetChooserOrderInteractor, fetching its one state
 * dependency from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chooser.GetChooserOrderInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [GetChooserOrderInteractor] built from the scope's dependencies. */
private object GetChooserOrderInteractorDefinition : (Scope, ParametersHolder) -> GetChooserOrderInteractor {

    /**
     * The type fetched by scope.get() follows the stateFlows parameter; runtime parameters are
     * never consulted.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetChooserOrderInteractor(
        stateFlows = scope.get()
    )
}
