/*
 * Builds an ApplicationStatePersistence for Koin around the PreferencesRepository that the scope
 * resolves when this runs.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.application.state.ApplicationStatePersistence
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationStatePersistenceFactory : (Scope, ParametersHolder) -> ApplicationStatePersistence {

    /**
     * Each call creates a new persistence object; whether callers share one depends on how this
     * factory is registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApplicationStatePersistence =
        ApplicationStatePersistence(scope.get<PreferencesRepository>())
}
