/*
 * Supplies Koin with a new EvaluateExpressionInteractor on each invocation, ignoring both scope
 * and parameters because the interactor takes no dependencies.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.expression.EvaluateExpressionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvaluateExpressionInteractorFactory : Function2<Scope, ParametersHolder, EvaluateExpressionInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EvaluateExpressionInteractor {
        return EvaluateExpressionInteractor()
    }
}
