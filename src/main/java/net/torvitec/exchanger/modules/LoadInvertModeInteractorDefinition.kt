/*
 * Koin definition for LoadInvertModeInteractor, wired only with the scope's preferences
 * repository; unlike the language and theme loaders, no fallback is passed here.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.LoadInvertModeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadInvertModeInteractorDefinition : (Scope, ParametersHolder) -> LoadInvertModeInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadInvertModeInteractor {
        return LoadInvertModeInteractor(
            preferencesRepository = scope.get()
        )
    }
}
