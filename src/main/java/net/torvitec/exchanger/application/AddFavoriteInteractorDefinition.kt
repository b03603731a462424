package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.LoadFavoritesInteractor
import net.torvitec.exchanger.application.interactor.favorites.SaveFavoritesInteractor
import net.torvitec.exchanger.application.service.UserNotificationService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an AddFavoriteInteractor from the favorites load and save
 * interactors and the notification service.
 */
internal object AddFavoriteInteractorDefinition : Function2<Scope, ParametersHolder, AddFavoriteInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): AddFavoriteInteractor {
        val loadFavoritesInteractor = scope.get<LoadFavoritesInteractor>()
        val saveFavoritesInteractor = scope.get<SaveFavoritesInteractor>()
        val userNotificationService = scope.get<UserNotificationService>()

        // The arguments follow the constructor's order: load, save, then notification service.
        return AddFavoriteInteractor(
            loadFavoritesInteractor,
            saveFavoritesInteractor,
            userNotificationService
        )
    }
}
