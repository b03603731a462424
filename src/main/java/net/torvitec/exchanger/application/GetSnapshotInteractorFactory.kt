/*
 * Builds a GetSnapshotInteractor for Koin around the scope's RatesStateFlows, the state type that
 * SetSnapshotInteractor and UpdateSnapshotInteractor are also built with.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.snapshot.GetSnapshotInteractor
import net.torvitec.exchange.application.state.RatesStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetSnapshotInteractorFactory : (Scope, ParametersHolder) -> GetSnapshotInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetSnapshotInteractor =
        GetSnapshotInteractor(scope.get<RatesStateFlows>())
}
