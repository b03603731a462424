/*
 * Builds VibrateDeviceInteractor from the PreferencesRepository and VibrateDeviceService
 * instances, each resolved by explicit type from the scope, plus a constant false.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.system.service.VibrateDeviceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VibrateDeviceInteractorDefinition : Function2<Scope, ParametersHolder, VibrateDeviceInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VibrateDeviceInteractor {
        // The trailing false comes positionally after two named arguments, which Kotlin accepts
        // only because it sits in the third parameter's position.
        return VibrateDeviceInteractor(
            preferencesRepository = scope.get<PreferencesRepository>(),
            vibrateDeviceService = scope.get<VibrateDeviceService>(),
            false)
    }
}
