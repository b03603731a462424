/*
 * Constructs a LoadUpdateDialogShownTimestampInteractor from the PreferencesRepository that the
 * invoking Koin scope resolves, following the same pattern as the other preference-backed
 * definitions in this package.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.LoadUpdateDialogShownTimestampInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LoadUpdateDialogShownTimestampInteractor.
 * Injects: PreferencesRepository.
 */
object LoadUpdateDialogShownTimestampInteractorDefinition :
    (Scope, ParametersHolder) -> LoadUpdateDialogShownTimestampInteractor {

    /**
     * The object holds no state, so one instance serves every invocation.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadUpdateDialogShownTimestampInteractor =
        LoadUpdateDialogShownTimestampInteractor(
            scope.get<PreferencesRepository>()
        )
}
