/*
 * Builds a SaveChooserSectionPositionInteractor for Koin over the scope's PreferencesRepository,
 * the same repository type that LoadChooserSectionPositionInteractorFactory resolves.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.SaveChooserSectionPositionInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveChooserSectionPositionInteractorFactory : Function2<Scope, ParametersHolder, SaveChooserSectionPositionInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveChooserSectionPositionInteractor {
        // Injection parameters are ignored, and resolution throws if PreferencesRepository is
        // undeclared.
        return SaveChooserSectionPositionInteractor(
            scope.get<PreferencesRepository>()
        )
    }
}
