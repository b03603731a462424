/*
 * Toggles the shadow of an activity's app bar by clearing or restoring its outline provider.
 */
package net.torvitec.exchanger.infrastructure

import android.app.Activity
import android.view.ViewOutlineProvider
import com.google.android.material.appbar.AppBarLayout
import net.torvitec.exchanger.R

object AppLayoutBarHelper {

    fun hideShadow(activity: Activity) {
        val appLayoutBar = activity.findViewById<AppBarLayout>(R.id.app_bar_layout)
        // Without an outline provider the elevated bar casts no shadow.
        appLayoutBar.outlineProvider = null
    }

    fun showShadow(activity: Activity) {
        val appLayoutBar = activity.findViewById<AppBarLayout>(R.id.app_bar_layout)
        appLayoutBar.outlineProvider = ViewOutlineProvider.BOUNDS
    }
}
