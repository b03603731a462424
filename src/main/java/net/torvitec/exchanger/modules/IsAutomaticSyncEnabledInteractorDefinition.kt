/*
 * Builds IsAutomaticSyncEnabledInteractor from the scope's preferences repository with
 * fallbackValue set to true, unlike the rated and welcome-dialog definitions, which pass false.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.settings.IsAutomaticSyncEnabledInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsAutomaticSyncEnabledInteractorDefinition : (Scope, ParametersHolder) -> IsAutomaticSyncEnabledInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IsAutomaticSyncEnabledInteractor {
        return IsAutomaticSyncEnabledInteractor(preferencesRepository = scope.get(), fallbackValue = true)
    }
}
