/*
 * Builds a SearchStateFlows for Koin with no arguments, so nothing has to be resolved from the
 * scope first.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.state.SearchStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchStateFlowsFactory : (Scope, ParametersHolder) -> SearchStateFlows {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchStateFlows =
        SearchStateFlows()
}
