/*
 * Creates FavoritesSettings directly over the scope's PreferencesRepository and ignores any
 * definition parameters.
 */
package net.torvitec.exchanger.application

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.fragment.favorites.FavoritesSettings

internal object FavoritesSettingsDefinition : (Scope, ParametersHolder) -> FavoritesSettings {

    /**
     * The concrete FavoritesSettings class is returned as is, with no storage-specific subclass
     * chosen.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoritesSettings =
            FavoritesSettings(scope.get<PreferencesRepository>())
}
