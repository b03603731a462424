package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.interactor.favorites.UndoRemoveFavoriteInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for UndoRemoveFavoriteInteractor, which takes only the application state flows
 * and no notification state flows.
 */
internal object UndoRemoveFavoriteInteractorDefinition : Function2<Scope, ParametersHolder, UndoRemoveFavoriteInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): UndoRemoveFavoriteInteractor {
        val applicationStateFlows = scope.get<ApplicationStateFlows>()

        return UndoRemoveFavoriteInteractor(
            applicationStateFlows
        )
    }
}
