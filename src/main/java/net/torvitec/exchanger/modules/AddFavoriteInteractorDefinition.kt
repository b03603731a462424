/*
 * Builds an AddFavoriteInteractor for Koin, resolving its application and notification state-flow
 * dependencies from the calling scope by their inferred parameter types.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddFavoriteInteractorDefinition : Function2<Scope, ParametersHolder, AddFavoriteInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AddFavoriteInteractor(
        applicationStateFlows = scope.get(),
        notificationStateFlows = scope.get()
    )
}
