/*
 * Builds a GetBanknotesCodeInteractor for Koin: the object has the shape of a definition function,
 * so it can be registered as one and called with the requesting scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknotes.GetBanknotesCodeInteractor
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless singleton, so one object serves every resolution.
 */
internal object GetBanknotesCodeInteractorFactory : Function2<Scope, ParametersHolder, GetBanknotesCodeInteractor> {
    /**
     * The returned interactor gets whatever ApplicationDataStore the given scope resolves.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetBanknotesCodeInteractor =
            GetBanknotesCodeInteractor(scope.get<ApplicationDataStore>())
}
