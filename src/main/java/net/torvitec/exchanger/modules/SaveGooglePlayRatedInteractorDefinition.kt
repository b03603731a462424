/*
 * Koin definition for the interactor that saves the rated flag, wired with the preferences
 * repository from the scope, the same dependency type the rated-flag check uses; parameters are
 * ignored.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.SaveGooglePlayRatedInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveGooglePlayRatedInteractorDefinition : (Scope, ParametersHolder) -> SaveGooglePlayRatedInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveGooglePlayRatedInteractor {
        return SaveGooglePlayRatedInteractor(
            preferencesRepository = scope.get()
        )
    }
}
