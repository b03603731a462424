/*
 * Produces a LoadListStyleInteractor for Koin, pairing the scope's PreferencesRepository with the
 * list style set in AppConfig.SettingsConfig.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.settings.LoadListStyleInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadListStyleInteractorDefinition : (Scope, ParametersHolder) -> LoadListStyleInteractor {
    /**
     * This definition only forwards defaultListStyle, so changing the value the interactor
     * receives means editing AppConfig.SettingsConfig.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadListStyleInteractor(
            scope.get<PreferencesRepository>(),
            AppConfig.SettingsConfig.defaultListStyle
    )
}
