/*
 * Supplies ConverterSettings as a StorageConverterSettings backed by the scope's
 * PreferencesRepository binding.
 */
package net.torvitec.exchanger.application

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.fragment.converter.ConverterSettings
import net.torvitec.exchanger.fragment.converter.StorageConverterSettings

internal object ConverterSettingsDefinition : (Scope, ParametersHolder) -> ConverterSettings {

    /**
     * Callers see only the ConverterSettings type, and the parameters holder is not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConverterSettings =
            StorageConverterSettings(scope.get<PreferencesRepository>())
}
