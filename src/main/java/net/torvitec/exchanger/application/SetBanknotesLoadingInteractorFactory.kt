/*
 * Koin factory that creates SetBanknotesLoadingInteractor from the ApplicationStateFlows available
 * in the scope it is invoked with.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknotes.SetBanknotesLoadingInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetBanknotesLoadingInteractorFactory : Function2<Scope, ParametersHolder, SetBanknotesLoadingInteractor> {
    /**
     * Counterpart of GetBanknotesLoadingInteractorFactory, which receives the same dependency
     * type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SetBanknotesLoadingInteractor =
            SetBanknotesLoadingInteractor(scope.get<ApplicationStateFlows>())
}
