/*
 * Supplies Koin with a GetBanknotesInteractor that is wired to the ApplicationStateFlows the
 * calling scope resolves.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknotes.GetBanknotesInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBanknotesInteractorFactory : Function2<Scope, ParametersHolder, GetBanknotesInteractor> {
    /**
     * A new interactor is built on every call, and whether the flows are shared depends on how the
     * scope provides them.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetBanknotesInteractor =
            GetBanknotesInteractor(scope.get<ApplicationStateFlows>())
}
