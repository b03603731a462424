/*
 * Supplies Koin with a LoadConverterPairOrderInteractor, wiring in the PreferencesRepository
 * resolved from the calling scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadConverterPairOrderInteractorDefinition : (Scope, ParametersHolder) -> LoadConverterPairOrderInteractor {
    /**
     * The object matches Koin's (Scope, ParametersHolder) definition signature, so a module can
     * take it directly in place of a lambda.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadConverterPairOrderInteractor(
            scope.get<PreferencesRepository>()
    )
}
