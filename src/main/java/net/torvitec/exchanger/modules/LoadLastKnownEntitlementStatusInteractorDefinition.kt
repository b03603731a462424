/*
 * Creates a LoadLastKnownEntitlementStatusInteractor for Koin, taking the preferences repository
 * from the scope and passing a fixed false as its fallbackValue instead of a configured value.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.LoadLastKnownEntitlementStatusInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadLastKnownEntitlementStatusInteractorDefinition : Function2<Scope, ParametersHolder, LoadLastKnownEntitlementStatusInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadLastKnownEntitlementStatusInteractor(
        preferencesRepository = scope.get(),
        fallbackValue = false
    )
}
