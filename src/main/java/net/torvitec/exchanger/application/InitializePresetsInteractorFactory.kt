/*
 * Builds the presets initializer from two services resolved from the scope, the country code
 * service and the preferences repository, and ignores the parameters.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.InitializePresetsInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializePresetsInteractorFactory : (Scope, ParametersHolder) -> InitializePresetsInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializePresetsInteractor {
        val countryCodeService = scope.get<CountryCodeService>()
        val preferencesRepository = scope.get<PreferencesRepository>()

        // The order of resolution above does not matter, but this argument order must match the
        // constructor: repository first, then the country code service.
        return InitializePresetsInteractor(preferencesRepository, countryCodeService)
    }
}
