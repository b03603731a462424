/*
 * Creates a SaveUpdateDialogShownTimestampInteractor for Koin, backed by the PreferencesRepository
 * that the given scope supplies.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.SaveUpdateDialogShownTimestampInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUpdateDialogShownTimestampInteractorDefinition : (Scope, ParametersHolder) -> SaveUpdateDialogShownTimestampInteractor {
    /**
     * Each invoke performs a new scope lookup and returns a new interactor wrapping whatever
     * repository instance Koin yields.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveUpdateDialogShownTimestampInteractor(
            scope.get<PreferencesRepository>()
    )
}
