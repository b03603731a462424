/*
 * Contract for showing and later dismissing a dialog that is bound to a BillingViewModel.
 */
package net.torvitec.exchanger.activity.dialog

import android.app.Activity
import net.torvitec.exchanger.activity.viewmodel.BillingViewModel

interface ExpiryDialogDelegate {

    fun show(activity: Activity, model: BillingViewModel)

    fun dismiss()
}
