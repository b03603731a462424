/*
 * Gives Koin a SaveConverterPairOrderInteractor built on the PreferencesRepository that the given
 * scope resolves.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveConverterPairOrderInteractorDefinition : (Scope, ParametersHolder) -> SaveConverterPairOrderInteractor {
    /**
     * Uses the infrastructure.system.repository PreferencesRepository, the same type as the load
     * definition, so both pair-order interactors resolve one binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveConverterPairOrderInteractor(
            scope.get<PreferencesRepository>()
    )
}
