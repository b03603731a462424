/*
 * Builds the presets initialization interactor from the country code service and the preferences
 * repository, both resolved from the scope when the single is first requested.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.InitializePresetsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializePresetsInteractorDefinition : Function2<Scope, ParametersHolder, InitializePresetsInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializePresetsInteractor {
        return InitializePresetsInteractor(
            countryCodeService = scope.get(),
            preferencesRepository = scope.get()
        )
    }
}
