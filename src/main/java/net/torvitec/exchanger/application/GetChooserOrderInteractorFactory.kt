package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.GetChooserOrderInteractor
import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetChooserOrderInteractorFactory : (Scope, ParametersHolder) -> GetChooserOrderInteractor {

    /**
     * Depends only on ChooserStateFlows, which is resolved from the scope each time an
     * interactor is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetChooserOrderInteractor =
        GetChooserOrderInteractor(scope.get<ChooserStateFlows>())
}
