/*
 * Koin definition function that constructs a GetBanknotesLoadingInteractor from the
 * ApplicationStateFlows found in the calling scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknotes.GetBanknotesLoadingInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBanknotesLoadingInteractorFactory : Function2<Scope, ParametersHolder, GetBanknotesLoadingInteractor> {
    /**
     * A failed lookup surfaces as a Koin exception from get, before any interactor is constructed.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetBanknotesLoadingInteractor =
            GetBanknotesLoadingInteractor(scope.get<ApplicationStateFlows>())
}
