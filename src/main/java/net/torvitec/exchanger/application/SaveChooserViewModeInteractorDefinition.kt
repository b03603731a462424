/*
 * Koin definition that resolves PreferencesRepository from the scope and wraps it in a
 * SaveChooserViewModeInteractor; the ParametersHolder is ignored, so callers cannot supply the
 * repository themselves.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.SaveChooserViewModeInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveChooserViewModeInteractorDefinition : (Scope, ParametersHolder) -> SaveChooserViewModeInteractor  {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveChooserViewModeInteractor {
        val preferencesRepository = scope.get<PreferencesRepository>()
        return SaveChooserViewModeInteractor(preferencesRepository)
    }
}
