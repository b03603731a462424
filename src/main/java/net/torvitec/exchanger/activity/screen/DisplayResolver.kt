/*
 * Copies width, height and density from the activity's display metrics into a Display, afresh on
 * each call, so the values follow the current configuration.
 */
package net.torvitec.exchanger.activity.screen

import android.app.Activity

/**
 * The activity's display as its resources measure it: size in pixels and density.
 */
object DisplayResolver {

    fun resolve(activity: Activity): Display {
        val metrics = activity.resources.displayMetrics
        return Display(pxWidth = metrics.widthPixels, pxHeight = metrics.heightPixels, density = metrics.density)
    }
}
