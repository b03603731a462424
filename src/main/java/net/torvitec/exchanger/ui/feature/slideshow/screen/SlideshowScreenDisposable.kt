/*
 * Restores the window when the slideshow's effect is disposed: it shows the system bars again and
 * sets the status-bar appearance to light unless dark mode was captured.
 */
package net.torvitec.exchanger.ui.feature.slideshow.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class SlideshowScreenDisposable(
    private val controller: WindowInsetsControllerCompat,
    private val isDarkMode: Boolean
) : DisposableEffectResult {
    override fun dispose() {
        controller.show(WindowInsetsCompat.Type.systemBars())
        controller.isAppearanceLightStatusBars = !isDarkMode
    }
}
