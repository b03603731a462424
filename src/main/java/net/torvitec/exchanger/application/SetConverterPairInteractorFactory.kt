package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition shape. The parameters holder is never read.
 */
internal object SetConverterPairInteractorFactory : Function2<Scope, ParametersHolder, SetConverterPairInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SetConverterPairInteractor {
        // Resolution throws if ApplicationStateFlows is not declared in the scope.
        return SetConverterPairInteractor(
            scope.get<ApplicationStateFlows>()
        )
    }
}
