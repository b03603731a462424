/*
 * Builds a RatesStateFlows for Koin with no arguments, so it needs no other definitions in the
 * scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.state.RatesStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RatesStateFlowsFactory : (Scope, ParametersHolder) -> RatesStateFlows {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RatesStateFlows =
        RatesStateFlows()
}
