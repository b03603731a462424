/*
 * Builds the ApplicationStateFlows object for Koin. It seeds it with AppConfig.fallbackState and
 * resolves nothing from the scope, so no other definition has to exist first.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchange.application.state.ApplicationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationStateFlowsFactory : (Scope, ParametersHolder) -> ApplicationStateFlows {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApplicationStateFlows =
        ApplicationStateFlows(AppConfig.fallbackState)
}
