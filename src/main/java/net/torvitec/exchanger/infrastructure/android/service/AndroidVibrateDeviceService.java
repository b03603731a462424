/*
 * Plays a single vibration at the default amplitude for a given Duration, and reports whether the
 * device has a vibrator.
 */
package net.torvitec.exchanger.infrastructure.android.service;

import android.os.VibrationEffect;
import android.os.Vibrator;

import java.time.Duration;

import net.torvitec.exchanger.infrastructure.system.service.VibrateDeviceService;

public final class AndroidVibrateDeviceService implements VibrateDeviceService {

    private final Vibrator vibrator;

    public AndroidVibrateDeviceService(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public void vibrateDevice(Duration duration) {
        // Sub-millisecond parts are dropped, so a Duration of 0.5 ms becomes 0. createOneShot
        // rejects a length of zero or less with IllegalArgumentException.
        long durationAsLong = duration.toMillis();
        VibrationEffect vibrationEffect = VibrationEffect.createOneShot(durationAsLong, VibrationEffect.DEFAULT_AMPLITUDE);
        vibrator.vibrate(vibrationEffect);
    }

    @Override
    public boolean isDeviceVibratable() {
        return vibrator.hasVibrator();
    }
}
