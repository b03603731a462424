package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.GetConverterAmountInteractor
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetConverterAmountInteractorDefinition : (Scope, ParametersHolder) -> GetConverterAmountInteractor {
    /**
     * Takes ApplicationDataStore from the scope rather than preferences; Koin throws if no
     * instance is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetConverterAmountInteractor(
            scope.get<ApplicationDataStore>()
    )
}
