/*
 * Koin definition that produces the converter amount getter interactor. Its only dependency comes
 * from the invoking scope, and call parameters go unused, unlike the setter definition, which
 * wraps converter state flows.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.converter.GetConverterAmountInteractor
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetConverterAmountDefinition : Function2<Scope, ParametersHolder, GetConverterAmountInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetConverterAmountInteractor {
        // Reads the converter amount from the application data store.
        return GetConverterAmountInteractor(scope.get<ApplicationDataStore>())
    }
}
