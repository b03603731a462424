/*
 * Compares the device's SDK level against 21; the two checks are exact complements.
 */
package net.torvitec.exchanger

import android.os.Build

object AndroidVersion {
    fun isAndroid5xOrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= 21
    }

    fun isAndroid4x(): Boolean {
        return Build.VERSION.SDK_INT < 21
    }
}
