package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknotes.SaveBanknotesCodeInteractor
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveBanknotesCodeInteractorDefinition : (Scope, ParametersHolder) -> SaveBanknotesCodeInteractor  {

    /**
     * Only the application data store is injected; Koin throws when this is resolved if
     * ApplicationDataStore is absent from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveBanknotesCodeInteractor {
        val applicationDataStore = scope.get<ApplicationDataStore>()
        return SaveBanknotesCodeInteractor(applicationDataStore)
    }
}
