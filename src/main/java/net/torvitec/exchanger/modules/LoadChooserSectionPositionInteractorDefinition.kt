/*
 * Wires the PreferencesRepository resolved from the requesting scope into a new
 * LoadChooserSectionPositionInteractor each time it is invoked.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chooser.LoadChooserSectionPositionInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LoadChooserSectionPositionInteractor.
 * Injects: PreferencesRepository.
 */
object LoadChooserSectionPositionInteractorDefinition :
    (Scope, ParametersHolder) -> LoadChooserSectionPositionInteractor {

    /**
     * The scope passed in decides which PreferencesRepository is used; if none can be resolved
     * there, Koin throws and no interactor is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadChooserSectionPositionInteractor =
        LoadChooserSectionPositionInteractor(
            scope.get<PreferencesRepository>()
        )
}
