/*
 * Builds a SaveUpdateDialogShownTimestampInteractor from the scope's PreferencesRepository, the
 * same type that LoadUpdateDialogShownTimestampInteractorDefinition resolves for the load side.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.SaveUpdateDialogShownTimestampInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SaveUpdateDialogShownTimestampInteractor.
 * Injects: PreferencesRepository.
 */
object SaveUpdateDialogShownTimestampInteractorDefinition :
    (Scope, ParametersHolder) -> SaveUpdateDialogShownTimestampInteractor {

    /**
     * The lookup happens at invocation time, so PreferencesRepository must already be registered
     * in a reachable scope when this runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveUpdateDialogShownTimestampInteractor =
        SaveUpdateDialogShownTimestampInteractor(
            scope.get<PreferencesRepository>()
        )
}
