/*
 * Koin definition that constructs a SaveFavoritesInteractor around the PreferencesRepository
 * resolved from the scope, with no default value or parameters involved.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.SaveFavoritesInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveFavoritesInteractorDefinition : (Scope, ParametersHolder) -> SaveFavoritesInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveFavoritesInteractor {
        // Resolution throws if the scope has no PreferencesRepository.
        val preferencesRepository = scope.get<PreferencesRepository>()
        return SaveFavoritesInteractor(preferencesRepository)
    }
}
