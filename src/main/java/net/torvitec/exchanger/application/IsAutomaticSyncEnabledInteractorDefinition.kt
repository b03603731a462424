/*
 * Koin definition that resolves the PreferencesRepository from the scope and builds an
 * IsAutomaticSyncEnabledInteractor, ignoring any passed parameters.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.settings.IsAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsAutomaticSyncEnabledInteractorDefinition : (Scope, ParametersHolder) -> IsAutomaticSyncEnabledInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IsAutomaticSyncEnabledInteractor {
        val preferencesRepository = scope.get<PreferencesRepository>()
        // The second argument is a fixed true, so every instance built here receives the same
        // flag.
        return IsAutomaticSyncEnabledInteractor(preferencesRepository, true)
    }
}
