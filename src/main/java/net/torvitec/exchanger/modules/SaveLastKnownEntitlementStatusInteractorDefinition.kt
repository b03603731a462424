/*
 * Gives Koin a function that resolves PreferencesRepository from the supplied scope and passes it
 * to a new SaveLastKnownEntitlementStatusInteractor.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.SaveLastKnownEntitlementStatusInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SaveLastKnownEntitlementStatusInteractor.
 * Injects: PreferencesRepository.
 */
object SaveLastKnownEntitlementStatusInteractorDefinition :
    (Scope, ParametersHolder) -> SaveLastKnownEntitlementStatusInteractor {

    /**
     * The object keeps no state between calls, so repeated invocations differ only in the scope
     * they receive.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveLastKnownEntitlementStatusInteractor =
        SaveLastKnownEntitlementStatusInteractor(
            scope.get<PreferencesRepository>()
        )
}
