/*
 * Provides RateSettings as a StorageRateSettings backed by the scope's PreferencesRepository.
 */
package net.torvitec.exchanger.application

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.settings.RateSettings
import net.torvitec.exchanger.settings.storage.StorageRateSettings

internal object RateSettingsDefinition : (Scope, ParametersHolder) -> RateSettings {

    /**
     * A repository is looked up on each call. Whether instances are shared depends on how
     * PreferencesRepository is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSettings =
            StorageRateSettings(scope.get<PreferencesRepository>())
}
