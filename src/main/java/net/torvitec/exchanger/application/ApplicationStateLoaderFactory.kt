/*
 * Builds an ApplicationStateLoader for Koin from the PreferencesRepository found in the scope and
 * from AppConfig.fallbackState. The scope must be able to supply that repository, or Koin's get
 * call throws before the loader exists.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchange.application.state.ApplicationStateLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationStateLoaderFactory : (Scope, ParametersHolder) -> ApplicationStateLoader {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApplicationStateLoader =
        ApplicationStateLoader(scope.get<PreferencesRepository>(), AppConfig.fallbackState)
}
