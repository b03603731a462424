/*
 * Koin definition that resolves PreferencesRepository and pairs it with the configured default
 * chooser ordering to build a LoadChooserOrderInteractor.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.LoadChooserOrderInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadChooserOrderInteractorDefinition : (Scope, ParametersHolder) -> LoadChooserOrderInteractor  {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadChooserOrderInteractor {
        // Koin's get throws at resolution time if no PreferencesRepository is available in this
        // scope.
        val preferencesRepository = scope.get<PreferencesRepository>()
        val defaultValue = AppConfig.ChooserConfig.defaultChooserOrdering
        return LoadChooserOrderInteractor(preferencesRepository, defaultValue)
    }
}
