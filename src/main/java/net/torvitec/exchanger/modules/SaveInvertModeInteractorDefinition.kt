/*
 * Koin definition for SaveInvertModeInteractor; unlike the invert-mode loader, it also gets the
 * application state flows, and both arguments are resolved from the scope by their declared
 * parameter types.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.SaveInvertModeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveInvertModeInteractorDefinition : (Scope, ParametersHolder) -> SaveInvertModeInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveInvertModeInteractor {
        return SaveInvertModeInteractor(
            applicationStateFlows = scope.get(),
            preferencesRepository = scope.get(),
        )
    }
}
