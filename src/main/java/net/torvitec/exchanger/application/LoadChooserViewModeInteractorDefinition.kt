/*
 * Koin definition for LoadChooserViewModeInteractor that takes PreferencesRepository from the
 * scope and the default view mode from AppConfig.ChooserConfig, ignoring parameters.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.LoadChooserViewModeInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadChooserViewModeInteractorDefinition : (Scope, ParametersHolder) -> LoadChooserViewModeInteractor  {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadChooserViewModeInteractor {
        val preferencesRepository = scope.get<PreferencesRepository>()
        // This is the interactor's second argument, so changing the config value changes what
        // every newly built instance receives.
        val defaultValue = AppConfig.ChooserConfig.defaultChooserViewMode
        return LoadChooserViewModeInteractor(preferencesRepository, defaultValue)
    }
}
