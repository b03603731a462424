/*
 * Both calls get the insets controller for the window's decor view through WindowCompat and change
 * only the status bars, leaving the navigation bars as they are.
 */
package net.torvitec.exchanger.utils

import android.view.Window

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Hides and shows the status bars of the main activity's window for its fullscreen mode. */
object WindowUtils {

    fun hideStatusBars(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
    }

    fun showStatusBars(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.statusBars())
    }
}
