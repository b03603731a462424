/*
 * Builds a LocalizeExpressionInteractor for Koin; nothing is resolved from the scope because the
 * constructor takes no arguments.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.expression.LocalizeExpressionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalizeExpressionInteractorDefinition : (Scope, ParametersHolder) -> LocalizeExpressionInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalizeExpressionInteractor {
        // Returns a new instance on every call.
        return LocalizeExpressionInteractor()
    }
}
