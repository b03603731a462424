/*
 * Styles a SwipeRefreshLayout from the given theme. The spinner background uses a dedicated theme
 * attribute, and the spinner cycles between the primary and secondary colors.
 */
package net.torvitec.exchanger.infrastructure

import android.content.res.Resources
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.torvitec.exchanger.R

object SwipeRefreshHelper {

    fun applyTheme(theme: Resources.Theme, swipeRefreshLayout: SwipeRefreshLayout) {
        val backgroundColor = ResourceHelper.loadThemeColorInt(theme, R.attr.colorSwipeRefreshBackground)
        val progressColors = intArrayOf(
            ResourceHelper.loadThemeColorInt(theme, R.attr.colorPrimary),
            ResourceHelper.loadThemeColorInt(theme, R.attr.colorSecondary),
        )

        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(backgroundColor)
        // The spread operator passes the array as varargs.
        swipeRefreshLayout.setColorSchemeColors(* progressColors)
    }
}
