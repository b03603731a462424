/*
 * Builds a SetSnapshotInteractor for Koin around the scope's RatesStateFlows, the state type
 * GetSnapshotInteractor and GetLoadingFlagInteractor are also built with.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.snapshot.SetSnapshotInteractor
import net.torvitec.exchange.application.state.RatesStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetSnapshotInteractorFactory : (Scope, ParametersHolder) -> SetSnapshotInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetSnapshotInteractor =
        SetSnapshotInteractor(scope.get<RatesStateFlows>())
}
