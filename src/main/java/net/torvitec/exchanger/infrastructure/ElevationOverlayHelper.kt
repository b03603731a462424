/*
 * Sets a view's background to the theme surface color blended with an elevation overlay, but only
 * when the theme enables elevation overlays; otherwise the background is not touched.
 */
package net.torvitec.exchanger.infrastructure

import android.app.Activity
import android.view.View
import androidx.annotation.AttrRes
import com.google.android.material.elevation.ElevationOverlayProvider

object ElevationOverlayHelper {

    fun applyBackgroundWithElevationOverlayIfNeeded(
        activity: Activity, view: View, @AttrRes colorSurfaceAttr: Int,
    ) {
        val overlayProvider = ElevationOverlayProvider(activity)
        if (overlayProvider.isThemeElevationOverlayEnabled) {
            val surfaceColor = ResourceHelper.loadThemeColorInt(
                activity.theme, colorSurfaceAttr
            )
            // Reads the view's current elevation, so set the elevation before calling.
            val elevatedColor = overlayProvider.compositeOverlay(
                surfaceColor, view.elevation
            )
            view.setBackgroundColor(elevatedColor)
        }
    }
}
