/*
 * Turns a Koin scope into a LoadChooserTabIndexInteractor by resolving its PreferencesRepository
 * there and passing it to the constructor.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chooser.LoadChooserTabIndexInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LoadChooserTabIndexInteractor.
 * Injects: PreferencesRepository.
 */
object LoadChooserTabIndexInteractorDefinition :
    (Scope, ParametersHolder) -> LoadChooserTabIndexInteractor {

    /**
     * If the repository cannot be resolved in this scope, the Koin exception propagates to the
     * caller.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadChooserTabIndexInteractor =
        LoadChooserTabIndexInteractor(
            scope.get<PreferencesRepository>()
        )
}
