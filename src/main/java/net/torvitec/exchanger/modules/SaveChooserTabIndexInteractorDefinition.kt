/*
 * Builds a SaveChooserTabIndexInteractor around the PreferencesRepository resolved from the
 * invoking scope, mirroring LoadChooserTabIndexInteractorDefinition.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chooser.SaveChooserTabIndexInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SaveChooserTabIndexInteractor.
 * Injects: PreferencesRepository.
 */
object SaveChooserTabIndexInteractorDefinition :
    (Scope, ParametersHolder) -> SaveChooserTabIndexInteractor {

    /**
     * If PreferencesRepository has no definition reachable from this scope, Koin throws and
     * nothing is constructed.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveChooserTabIndexInteractor =
        SaveChooserTabIndexInteractor(
            scope.get<PreferencesRepository>()
        )
}
