/*
 * Contract for showing and dismissing a pass expiry dialog over an activity.
 */
package net.torvitec.exchanger.activity.dialog

import android.app.Activity

interface ExpiryDialogManager {

    fun show(activity: Activity)

    fun dismiss()
}
