/*
 * Koin definition that builds SetBanknotesCodeInteractor over the ApplicationStateFlows in the
 * calling scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknotes.SetBanknotesCodeInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetBanknotesCodeInteractorFactory : Function2<Scope, ParametersHolder, SetBanknotesCodeInteractor> {
    /**
     * GetBanknotesCodeInteractorFactory reads from ApplicationDataStore, while this setter is
     * wired to ApplicationStateFlows.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SetBanknotesCodeInteractor =
            SetBanknotesCodeInteractor(scope.get<ApplicationStateFlows>())
}
