/*
 * Koin definition for IsWelcomeDialogShownInteractor: resolves the preferences repository from the
 * scope and passes fallbackValue false, the same default the rated-flag definition uses;
 * parameters are ignored.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.IsWelcomeDialogShownInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsWelcomeDialogShownInteractorDefinition : (Scope, ParametersHolder) -> IsWelcomeDialogShownInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IsWelcomeDialogShownInteractor {
        return IsWelcomeDialogShownInteractor(preferencesRepository = scope.get(), fallbackValue = false)
    }
}
