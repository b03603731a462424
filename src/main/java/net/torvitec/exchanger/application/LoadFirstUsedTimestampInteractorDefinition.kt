/*
 * Creates a LoadFirstUsedTimestampInteractor for Koin, backed by the PreferencesRepository found
 * in the given scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadFirstUsedTimestampInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadFirstUsedTimestampInteractorDefinition : (Scope, ParametersHolder) -> LoadFirstUsedTimestampInteractor {
    /**
     * The lookup runs on every invoke, so the repository must be registered before the interactor
     * is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadFirstUsedTimestampInteractor(
            scope.get<PreferencesRepository>()
    )
}
