/*
 * Builds a LoadUpdateDialogShownTimestampInteractor for Koin, passing it the PreferencesRepository
 * resolved from the calling scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadUpdateDialogShownTimestampInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadUpdateDialogShownTimestampInteractorFactory : Function2<Scope, ParametersHolder, LoadUpdateDialogShownTimestampInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadUpdateDialogShownTimestampInteractor {
        // Each call constructs a fresh interactor; injection parameters are ignored, and a missing
        // PreferencesRepository makes Koin's get throw before construction.
        return LoadUpdateDialogShownTimestampInteractor(
            scope.get<PreferencesRepository>()
        )
    }
}
