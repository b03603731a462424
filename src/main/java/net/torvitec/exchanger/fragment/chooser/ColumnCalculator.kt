/*
 * Works out how many list columns fit the activity's screen: pixel width is turned into dp,
 * divided by a 180 dp minimum, and capped at 6 in landscape or 4 in portrait. Example: 1080 px at
 * density 2.625 is 411 dp, giving 2 columns; below 180 dp the result is 0.
 */
package net.torvitec.exchanger.fragment.chooser

import android.app.Activity
import android.content.res.Configuration

import kotlin.math.roundToInt

object ColumnCalculator {

    // Minimum width of a single column, in dp.
    private val MinWidthDp = 180

    private val MaxColumnsLandscape = 6
    private val MaxColumnsPortrait = 4

    fun columns(activity: Activity): Int {
        val metrics = activity.resources.displayMetrics
        val screenWidthDp = (metrics.widthPixels / metrics.density).roundToInt()
        val columns = screenWidthDp / MinWidthDp

        return if (isLandscape(activity)) {
            Math.min(columns, MaxColumnsLandscape)
        } else {
            Math.min(columns, MaxColumnsPortrait)
        }
    }

    private fun isLandscape(activity: Activity): Boolean {
        val orientation = activity.resources.configuration.orientation
        return orientation == Configuration.ORIENTATION_LANDSCAPE
    }
}
