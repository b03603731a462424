/*
 * Gives Koin a definition that creates a SetSnapshotInteractor, passing it the rates state
 * resolved from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.snapshot.SetSnapshotInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [SetSnapshotInteractor] built from the scope's dependencies. */
private object SetSnapshotInteractorDefinition : (Scope, ParametersHolder) -> SetSnapshotInteractor {

    /**
     * The type fetched follows ratesStateFlows; runtime parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetSnapshotInteractor(

        ratesStateFlows = scope.get()
    )
}
