/*
 * Koin definition that builds a SaveChooserOrderInteractor from the scope's PreferencesRepository
 * alone; unlike the order loader, it takes no default value, and it ignores passed parameters.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.SaveChooserOrderInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveChooserOrderInteractorDefinition : (Scope, ParametersHolder) -> SaveChooserOrderInteractor  {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveChooserOrderInteractor {
        val preferencesRepository = scope.get<PreferencesRepository>()
        return SaveChooserOrderInteractor(preferencesRepository)
    }
}
