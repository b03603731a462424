/*
 * Declares a vibration capability check and a vibrate call that takes a Duration.
 */
package net.torvitec.exchanger.application.service.system

import java.time.Duration

interface VibrateDeviceService {
    fun isDeviceVibratable(): Boolean
    fun vibrateDevice(duration: Duration)
}
