/*
 * Exposes a shared definition in the Koin factory shape that yields the availability interactor.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.MiscellaneousBloombergDefinition
import net.torvitec.exchanger.application.interactor.IsBloombergAvailableInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsBloombergAvailableDefinition : (Scope, ParametersHolder) -> IsBloombergAvailableInteractor {

    /**
     * Passes scope and parameters through unchanged to that shared definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = MiscellaneousBloombergDefinition(scope, params)
}
