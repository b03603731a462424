/*
 * Contract to check whether vibration is supported and to vibrate for a given Duration.
 */
package net.torvitec.exchanger.infrastructure.system.service;

import java.time.Duration;

public interface VibrateDeviceService {
    boolean isDeviceVibratable();

    void vibrateDevice(Duration duration);
}
