/*
 * Vibrates the device for the given duration only when the vibrate preference is on and the
 * service reports that the device can vibrate. The preference is read on every call, with
 * defaultVibrateEnabled as the query default.
 */
package net.torvitec.exchanger.application.interactor

import java.time.Duration

import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.system.service.VibrateDeviceService

class VibrateDeviceInteractor(private val preferencesRepository: PreferencesRepository,
                              private val vibrateDeviceService: VibrateDeviceService,
                              private val defaultVibrateEnabled: Boolean) {

    private val vibrateEnabledQuery by lazy {
        BooleanQuery(KeyVibrateEnabled, defaultVibrateEnabled)
    }

    fun invoke(duration: Duration) {
        // The preference is checked first, and the && skips the device check whenever the
        // preference is off.
        if (isVibrateEnabled() && vibrateDeviceService.isDeviceVibratable) {
            vibrateDeviceService.vibrateDevice(duration)
        }
    }

    private fun isVibrateEnabled(): Boolean {
        return preferencesRepository.findBoolean(vibrateEnabledQuery)
    }

    companion object {
        private const val KeyVibrateEnabled = "preference.vibrate"
    }
}
