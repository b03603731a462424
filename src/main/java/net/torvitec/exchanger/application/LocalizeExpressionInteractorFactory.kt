/*
 * Supplies Koin with a new LocalizeExpressionInteractor per call; the interactor has no
 * dependencies, so scope and parameters go unused.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.expression.LocalizeExpressionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalizeExpressionInteractorFactory : Function2<Scope, ParametersHolder, LocalizeExpressionInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalizeExpressionInteractor {
        return LocalizeExpressionInteractor()
    }
}
