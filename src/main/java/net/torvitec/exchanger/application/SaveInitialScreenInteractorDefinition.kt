/*
 * Builds a SaveInitialScreenInteractor from the scope's PreferencesRepository, matching the
 * repository type its load counterpart uses.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.SaveInitialScreenInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveInitialScreenInteractorDefinition : (Scope, ParametersHolder) -> SaveInitialScreenInteractor {
    /**
     * Unlike the load definition, nothing from AppConfig is passed here; the repository is the
     * only dependency.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveInitialScreenInteractor(
            scope.get<PreferencesRepository>()
    )
}
