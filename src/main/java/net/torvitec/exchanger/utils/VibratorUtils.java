/*
 * Gives static access to the system Vibrator, and the private constructor keeps the holder from
 * being instantiated.
 */
package net.torvitec.exchanger.utils;

import android.content.Context;
import android.os.Vibrator;

public final class VibratorUtils {
    private VibratorUtils() {
    }

    /**
     * The device's vibrator, from the context's system services.
     */
    public static Vibrator getVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
