/*
 * Produces the currency registry as a plain AndroidCurrencyRegistry that takes nothing from the
 * scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.resources.AndroidCurrencyRegistry
import net.torvitec.exchanger.resources.CurrencyRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrencyRegistryDefinition : Function2<Scope, ParametersHolder, CurrencyRegistry> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrencyRegistry {
        // Because Koin.kt registers this as a single, the one instance is shared app-wide.
        return AndroidCurrencyRegistry()
    }
}
