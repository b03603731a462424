/*
 * Builds a LoadFavoritesInteractor for Koin by resolving the preferences repository from the
 * calling scope and pairing it with the default favorites taken from AppConfig.
 */
package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.favorites.LoadFavoritesInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadFavoritesInteractorDefinition : Function2<Scope, ParametersHolder, LoadFavoritesInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): LoadFavoritesInteractor {
        val preferencesRepository = scope.get<PreferencesRepository>()
        // The defaults come from static configuration rather than from the scope or the ignored
        // parameters holder, so callers can't supply other defaults through Koin.
        val defaultFavorites = AppConfig.FavoritesConfig.defaultFavorites
        return LoadFavoritesInteractor(preferencesRepository, defaultFavorites)
    }
}
