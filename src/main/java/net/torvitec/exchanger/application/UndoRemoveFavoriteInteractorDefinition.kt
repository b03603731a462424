package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.favorites.LoadFavoritesInteractor
import net.torvitec.exchanger.application.interactor.favorites.SaveFavoritesInteractor
import net.torvitec.exchanger.application.interactor.favorites.UndoRemoveFavoriteInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for UndoRemoveFavoriteInteractor, which takes only the favorites load and save
 * interactors and no notification service.
 */
internal object UndoRemoveFavoriteInteractorDefinition : Function2<Scope, ParametersHolder, UndoRemoveFavoriteInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): UndoRemoveFavoriteInteractor {
        val loadFavoritesInteractor = scope.get<LoadFavoritesInteractor>()
        val saveFavoritesInteractor = scope.get<SaveFavoritesInteractor>()

        // Load comes first and save second, matching the constructor.
        return UndoRemoveFavoriteInteractor(
            loadFavoritesInteractor,
            saveFavoritesInteractor
        )
    }
}
