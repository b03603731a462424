/*
 * Supplies a SaveLastKnownEntitlementStatusInteractor to Koin, constructed with the
 * PreferencesRepository resolved from the scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.SaveLastKnownEntitlementStatusInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLastKnownEntitlementStatusInteractorDefinition : (Scope, ParametersHolder) -> SaveLastKnownEntitlementStatusInteractor {
    /**
     * Only the repository is passed; the false literal appears in the load definition, not here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveLastKnownEntitlementStatusInteractor(
            scope.get<PreferencesRepository>()
    )
}
