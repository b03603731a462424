/*
 * Koin definition building the rated-flag interactor with fallbackValue false; its one dependency,
 * the preferences repository, is resolved from the scope, and the ParametersHolder is never read.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.IsGooglePlayRatedInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsGooglePlayRatedInteractorDefinition : (Scope, ParametersHolder) -> IsGooglePlayRatedInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IsGooglePlayRatedInteractor {
        return IsGooglePlayRatedInteractor(preferencesRepository = scope.get(), fallbackValue = false)
    }
}
