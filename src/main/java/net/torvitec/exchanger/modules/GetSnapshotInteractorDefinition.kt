/*
 * Gives Koin a definition that creates a GetSnapshotInteractor, handing it the rates state
 * resolved from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.snapshot.GetSnapshotInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [GetSnapshotInteractor] built from the scope's dependencies. */
private object GetSnapshotInteractorDefinition : (Scope, ParametersHolder) -> GetSnapshotInteractor {

    /**
     * The type fetched follows the ratesStateFlows parameter; parameters is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetSnapshotInteractor(
        ratesStateFlows = scope.get()
    )
}
