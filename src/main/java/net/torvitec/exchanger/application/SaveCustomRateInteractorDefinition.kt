/*
 * Creates a SaveCustomRateInteractor for Koin, handing it the PreferencesRepository from the
 * supplied scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.SaveCustomRateInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveCustomRateInteractorDefinition : (Scope, ParametersHolder) -> SaveCustomRateInteractor {
    /**
     * Resolution fails with a Koin exception, not null, when the scope cannot provide a
     * PreferencesRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveCustomRateInteractor(
            scope.get<PreferencesRepository>()
    )
}
