package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LoadSpecifiedCodesInteractor. Each call builds a new interactor from the
 * application, converter and banknote state flows found in the given scope.
 */
internal object LoadSpecifiedCodesInteractorDefinition : (Scope, ParametersHolder) -> LoadSpecifiedCodesInteractor {
    override operator fun invoke(scope: Scope, params: ParametersHolder): LoadSpecifiedCodesInteractor {
        // Arguments are passed by position, so their order must match the constructor. The
        // parameters holder is not read.
        return LoadSpecifiedCodesInteractor(
            scope.get<ApplicationStateFlows>(),
            scope.get<ConverterStateFlows>(),
            scope.get<BanknoteStateFlows>())
    }
}
