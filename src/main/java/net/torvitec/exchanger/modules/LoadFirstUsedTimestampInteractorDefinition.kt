/*
 * Produces a LoadFirstUsedTimestampInteractor for Koin by passing it the PreferencesRepository
 * resolved from the scope it is invoked with.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.LoadFirstUsedTimestampInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LoadFirstUsedTimestampInteractor.
 * Injects: PreferencesRepository.
 */
object LoadFirstUsedTimestampInteractorDefinition :
    (Scope, ParametersHolder) -> LoadFirstUsedTimestampInteractor {

    /**
     * Each call constructs a fresh interactor; the repository lookup runs first, so a missing
     * definition stops construction.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadFirstUsedTimestampInteractor =
        LoadFirstUsedTimestampInteractor(
            scope.get<PreferencesRepository>()
        )
}
