/*
 * Koin definition for SaveWelcomeDialogShownInteractor, wired only with the scope's preferences
 * repository, the same dependency type the welcome-dialog check uses; parameters are ignored.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.SaveWelcomeDialogShownInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveWelcomeDialogShownInteractorDefinition : (Scope, ParametersHolder) -> SaveWelcomeDialogShownInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveWelcomeDialogShownInteractor {
        return SaveWelcomeDialogShownInteractor(
            preferencesRepository = scope.get()
        )
    }
}
