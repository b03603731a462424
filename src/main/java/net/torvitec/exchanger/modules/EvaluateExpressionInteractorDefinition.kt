/*
 * Builds an EvaluateExpressionInteractor for Koin without resolving anything from the scope,
 * because its constructor takes no arguments.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.expression.EvaluateExpressionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EvaluateExpressionInteractorDefinition : (Scope, ParametersHolder) -> EvaluateExpressionInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EvaluateExpressionInteractor {
        // A new interactor instance is created on every invocation.
        return EvaluateExpressionInteractor()
    }
}
