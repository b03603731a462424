/*
 * Vibrates the device for the given duration only when the stored vibrate preference is on and the
 * device reports a vibrator. Which platform call is used depends on the API level.
 */
package net.torvitec.exchanger.infrastructure.service

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.abstraction.StorageQuery

import org.joda.time.Duration

class VibrateService(private val preferencesStorage: Storage, private val vibrator: Vibrator) {

    fun vibrate(duration: Duration) {
        val checked = preferencesStorage.findBoolean(StorageQuery.vibrateEnabled)
        if (checked.not() || vibrator.hasVibrator().not()) return

        // VibrationEffect exists from API 26 (O). Older devices use the overload that takes
        // milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration.millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(duration.millis)
        }
    }
}
