/*
 * Builds a LoadChooserSectionPositionInteractor for Koin, handing it the PreferencesRepository
 * resolved from the calling scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.LoadChooserSectionPositionInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadChooserSectionPositionInteractorFactory : Function2<Scope, ParametersHolder, LoadChooserSectionPositionInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadChooserSectionPositionInteractor {
        // Injection parameters are ignored; if no PreferencesRepository is declared, Koin's get
        // throws and no interactor is created.
        return LoadChooserSectionPositionInteractor(
            scope.get<PreferencesRepository>()
        )
    }
}
