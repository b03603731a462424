package net.torvitec.exchanger.application

import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import net.torvitec.exchanger.application.interactor.banknote.LoadBanknotesInteractor
import net.torvitec.exchanger.infrastructure.banknote.BanknoteService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadBanknotesInteractorFactory : Function2<Scope, ParametersHolder, LoadBanknotesInteractor> {
    /**
     * Three lookups in constructor order: banknote state flows, notification flows, then BanknoteService.
     * If any type is unresolved, Koin throws before the interactor exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoadBanknotesInteractor =
            LoadBanknotesInteractor(
                    scope.get<BanknoteStateFlows>(),
                    scope.get<NotificationStateFlows>(),
                    scope.get<BanknoteService>()
            )
}
