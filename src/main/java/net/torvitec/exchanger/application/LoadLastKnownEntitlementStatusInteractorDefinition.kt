/*
 * Builds a LoadLastKnownEntitlementStatusInteractor from the scope's PreferencesRepository and a
 * fixed boolean argument.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadLastKnownEntitlementStatusInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadLastKnownEntitlementStatusInteractorDefinition : (Scope, ParametersHolder) -> LoadLastKnownEntitlementStatusInteractor {
    /**
     * The literal false always goes in as the second constructor argument; nothing from the scope
     * or parameters can change it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadLastKnownEntitlementStatusInteractor(
            scope.get<PreferencesRepository>(),
            false
    )
}
