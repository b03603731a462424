/*
 * Builds a LoadTimeFormatInteractor for Koin from the scope's PreferencesRepository and the
 * default time format in AppConfig.SettingsConfig.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.settings.LoadTimeFormatInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadTimeFormatInteractorFactory : Function2<Scope, ParametersHolder, LoadTimeFormatInteractor> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadTimeFormatInteractor {
        // The default comes from static configuration rather than from the parameters holder,
        // which is never read.
        return LoadTimeFormatInteractor(
            scope.get<PreferencesRepository>(),
            AppConfig.SettingsConfig.defaultTimeFormat
        )
    }
}
