/*
 * Answers Koin requests for the CurrencyRegistry interface with a new AndroidCurrencyRegistry,
 * built without reading the scope or the parameters.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.resources.AndroidCurrencyRegistry
import net.torvitec.exchanger.resources.CurrencyRegistry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrencyRegistryDefinition : Function2<Scope, ParametersHolder, CurrencyRegistry> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrencyRegistry {
        return AndroidCurrencyRegistry()
    }
}
