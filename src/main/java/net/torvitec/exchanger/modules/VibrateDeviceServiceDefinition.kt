/*
 * Produces the vibration service by fetching a vibrator through VibratorUtils with the Koin
 * Android context and wrapping it in AndroidVibrateDeviceService.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.infrastructure.android.service.AndroidVibrateDeviceService
import net.torvitec.exchanger.infrastructure.system.service.VibrateDeviceService
import net.torvitec.exchanger.utils.VibratorUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VibrateDeviceServiceDefinition : Function2<Scope, ParametersHolder, VibrateDeviceService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VibrateDeviceService {
        // The vibrator is looked up only once, so this single keeps the same handle for as long as
        // it lives.
        val vibrator = VibratorUtils.getVibrator(scope.androidContext())
        return AndroidVibrateDeviceService(vibrator)
    }
}
