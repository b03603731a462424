/*
 * Koin definition that builds a LoadBanknotesCodeInteractor from the scope's PreferencesRepository
 * and a configured default banknotes code; passed parameters are unused.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknotes.LoadBanknotesCodeInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.config.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadBanknotesCodeInteractorDefinition : (Scope, ParametersHolder) -> LoadBanknotesCodeInteractor  {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadBanknotesCodeInteractor {
        val preferencesRepository = scope.get<PreferencesRepository>()
        // Read from AppConfig on each invocation and handed to the interactor as its default
        // value.
        val defaultValue = AppConfig.BanknotesConfig.defaultBanknotesCode
        return LoadBanknotesCodeInteractor(preferencesRepository, defaultValue)
    }
}
