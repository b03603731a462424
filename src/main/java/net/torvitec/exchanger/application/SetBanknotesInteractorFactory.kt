/*
 * Supplies Koin with SetBanknotesInteractor, constructed around the ApplicationStateFlows the
 * requesting scope resolves.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknotes.SetBanknotesInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetBanknotesInteractorFactory : Function2<Scope, ParametersHolder, SetBanknotesInteractor> {
    /**
     * GetBanknotesInteractorFactory injects the same type, so reader and writer share state when
     * the scope returns one instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SetBanknotesInteractor =
            SetBanknotesInteractor(scope.get<ApplicationStateFlows>())
}
