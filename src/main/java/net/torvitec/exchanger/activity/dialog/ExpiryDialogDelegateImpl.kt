/*
 * Shows an AlertDialog saying a purchase has expired and offers to repurchase it through the
 * BillingViewModel. show keeps the built dialog in a field so that dismiss can close it later.
 */
package net.torvitec.exchanger.activity.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.viewmodel.BillingViewModel

class ExpiryDialogDelegateImpl : ExpiryDialogDelegate {

    private var dialog: AlertDialog? = null

    override fun show(activity: Activity, billingViewModel: BillingViewModel) {
        // Each call builds a new dialog and overwrites the field, so dismiss only reaches the most
        // recent one.
        dialog = create(activity, billingViewModel)
        dialog?.show()
    }

    override fun dismiss() {
        dialog?.let {
            // The field is cleared only if the dialog is still showing. A dialog that the user
            // closed stays referenced until the next show.
            if (it.isShowing) {
                it.dismiss()
                dialog = null
            }
        }
    }

    private fun create(activity: Activity, model: BillingViewModel): AlertDialog {
        return AlertDialog.Builder(activity, R.style.Exchanger_DialogTheme)
                .setTitle(R.string.dialog_purchase_expiry_title)
                .setCancelable(true)
                .setMessage(R.string.dialog_purchase_expiry_repurchase_message)
                .setPositiveButton(R.string.dialog_purchase_expiry_button_repurchase, DialogInterface.OnClickListener { _, _ -> model.purchase(activity) })
                .setNegativeButton(R.string.dialog_purchase_expiry_button_not_now, DialogInterface.OnClickListener { _, _ -> })
                .create()
    }
}
