/*
 * Pairs with the load definition for the same position: both resolve PreferencesRepository from
 * the scope, and this one uses it to build a SaveChooserSectionPositionInteractor.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chooser.SaveChooserSectionPositionInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SaveChooserSectionPositionInteractor.
 * Injects: PreferencesRepository.
 */
object SaveChooserSectionPositionInteractorDefinition :
    (Scope, ParametersHolder) -> SaveChooserSectionPositionInteractor {

    /**
     * A new interactor is built on each call, and the scope passed in decides which repository it
     * gets.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveChooserSectionPositionInteractor =
        SaveChooserSectionPositionInteractor(
            scope.get<PreferencesRepository>()
        )
}
