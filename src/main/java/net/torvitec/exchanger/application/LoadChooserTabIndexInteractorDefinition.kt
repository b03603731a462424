/*
 * Builds a LoadChooserTabIndexInteractor for Koin from the PreferencesRepository that the given
 * scope resolves.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.LoadChooserTabIndexInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadChooserTabIndexInteractorDefinition : (Scope, ParametersHolder) -> LoadChooserTabIndexInteractor {
    /**
     * Each call creates a new interactor; scope.get throws if Koin finds no PreferencesRepository
     * definition for this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadChooserTabIndexInteractor(
            scope.get<PreferencesRepository>()
    )
}
