package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VibrateDeviceInteractorDefinition: Function2<Scope, ParametersHolder, VibrateDeviceInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VibrateDeviceInteractor {
        // defaultVibrateEnabled is passed as false. As a single, this one instance is shared by every caller.
        return VibrateDeviceInteractor(
            preferencesRepository = scope.get(),
            vibrateDeviceService = scope.get(),
            defaultVibrateEnabled = false
        )
    }
}
