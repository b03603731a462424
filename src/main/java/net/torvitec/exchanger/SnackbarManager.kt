/*
 * Shows Material snackbars in a view found by resource id on the given activity. Favorite messages
 * fill a string resource's format placeholder with CodeHelper's display text for the code. Removal
 * shows for a long time with an undo action; the other messages are short.
 */
package net.torvitec.exchanger

import android.app.Activity
import android.view.View

import com.google.android.material.snackbar.Snackbar

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.infrastructure.CodeHelper

object SnackbarManager {
    fun showFavoriteSetBase(activity: Activity, coordinatorLayout: Int, code: Code) {
        showShortWithCode(activity, coordinatorLayout, code, R.string.snackbar_favorites_set_base)
    }

    fun showFavoriteAdded(activity: Activity, coordinatorLayout: Int, code: Code) {
        showShortWithCode(activity, coordinatorLayout, code, R.string.snackbar_favorites_add)
    }

    fun showFavoriteRemoved(activity: Activity, coordinatorLayout: Int, code: Code, undoCallback: View.OnClickListener) {
        // The !! throws NullPointerException if the activity's current layout has no view with
        // that id.
        val view = activity.findViewById<View>(coordinatorLayout)!!
        val text = String.format(activity.resources.getString(R.string.snackbar_favorites_remove), CodeHelper.toDisplay(code))
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        // The undo label is a string resource, and undoCallback runs when it is tapped.
        snackbar.setAction(R.string.snackbar_undo, undoCallback)
        snackbar.show()
    }

    /**
     * The message is a string resource id, shown as is without formatting.
     */
    fun showShort(activity: Activity, coordinatorLayout: Int, message: Int) {
        Snackbar.make(activity.findViewById<View>(coordinatorLayout)!!, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Shared by set-base and added, which differ only in their string resource.
     */
    private fun showShortWithCode(activity: Activity, coordinatorLayout: Int, code: Code, message: Int) {
        val view = activity.findViewById<View>(coordinatorLayout)!!
        val text = String.format(activity.resources.getString(message), CodeHelper.toDisplay(code))
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }
}
