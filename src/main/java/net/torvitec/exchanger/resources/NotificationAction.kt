/*
 * Holds a label string resource id and the click handler that label's button runs.
 */
package net.torvitec.exchanger.resources

import android.view.View

data class NotificationAction(val label: Int, val listener: View.OnClickListener)
