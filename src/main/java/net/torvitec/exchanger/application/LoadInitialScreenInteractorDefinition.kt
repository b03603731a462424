/*
 * Creates a LoadInitialScreenInteractor from the scope's PreferencesRepository together with a
 * value taken from AppConfig.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadInitialScreenInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadInitialScreenInteractorDefinition : (Scope, ParametersHolder) -> LoadInitialScreenInteractor {
    /**
     * AppConfig.defaultInitialScreen is read inside invoke, so each new interactor gets the value
     * it holds at that moment.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadInitialScreenInteractor(
            scope.get<PreferencesRepository>(),
            AppConfig.defaultInitialScreen
    )
}
