package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknotes.LoadBanknotesInteractor
import net.torvitec.exchanger.application.service.BanknoteService
import net.torvitec.exchanger.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.state.NotificationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadBanknotesInteractorFactory : Function2<Scope, ParametersHolder, LoadBanknotesInteractor> {
    /**
     * Three lookups in constructor order: state flows, notification flows, then BanknoteService.
     * If any type is unresolved, Koin throws before the interactor exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoadBanknotesInteractor =
            LoadBanknotesInteractor(
                    scope.get<ApplicationStateFlows>(),
                    scope.get<NotificationStateFlows>(),
                    scope.get<BanknoteService>()
            )
}
