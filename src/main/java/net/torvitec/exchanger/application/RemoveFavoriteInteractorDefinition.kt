package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.favorites.LoadFavoritesInteractor
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.SaveFavoritesInteractor
import net.torvitec.exchanger.application.service.UserNotificationService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for RemoveFavoriteInteractor, with the same three dependencies as
 * AddFavoriteInteractorDefinition.
 */
internal object RemoveFavoriteInteractorDefinition : Function2<Scope, ParametersHolder, RemoveFavoriteInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): RemoveFavoriteInteractor {
        val loadFavoritesInteractor = scope.get<LoadFavoritesInteractor>()
        val saveFavoritesInteractor = scope.get<SaveFavoritesInteractor>()
        val userNotificationService = scope.get<UserNotificationService>()

        // The arguments follow the constructor's order: load, save, then notification service.
        // Koin throws if any of them has no definition.
        return RemoveFavoriteInteractor(
            loadFavoritesInteractor,
            saveFavoritesInteractor,
            userNotificationService
        )
    }
}
