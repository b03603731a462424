/*
 * Builds and shows an alert dialog saying the pass has expired, offering repurchase or not now. It
 * reports the show, a cancel and each button press to telemetry. show builds a new dialog on every
 * call and keeps it in a field so dismiss can close it later. The dialog style follows the user's
 * theme setting. The repurchase button starts a purchase through the activity's screen manager.
 */
package net.torvitec.exchanger.activity.dialog

import android.app.Activity
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ScreenManagerCallback
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.dialog.DialogThemeMapper
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.DialogButtonName
import net.torvitec.exchanger.telemetry.values.DialogName

class ExpiryDialogManagerImpl(private val telemetry: Telemetry,
                              private val userSettings: UserSettings) : ExpiryDialogManager {

    /**
     * Latest dialog from show. It is null before the first show and after a dismiss that closed
     * it.
     */
    private var dialog: AlertDialog? = null

    override fun show(activity: Activity) {
        // Overwrites any earlier reference, so dismiss reaches only the newest dialog.
        this.dialog = create(activity)
        dialog!!.show()
        telemetry.reportDialogShown(DialogName.PassExpiry)
    }

    override fun dismiss() {
        dialog?.let {
            // A dialog that is no longer showing stays in the field untouched.
            if (it.isShowing) {
                it.dismiss()
                this.dialog = null
            }
        }
    }

    private fun create(activity: Activity): AlertDialog {

        val themeType = userSettings.findThemeType() ?: AppConfig.defaultThemeType
        val dialogStyle = DialogThemeMapper.toDialogStyle(themeType)

        // A back press or outside tap counts as a cancel, which is reported apart from the two
        // buttons.
        val onCancelListener = DialogInterface.OnCancelListener { telemetry.reportDialogCancelled(DialogName.PassExpiry) }
        val onRepurchaseListener = DialogInterface.OnClickListener { dialog, which -> onRepurchaseButtonPressed(activity) }
        val onNotNowListener = DialogInterface.OnClickListener { dialog, which -> onNotNowButtonPressed() }

        return AlertDialog.Builder(activity, dialogStyle)
            .setTitle(R.string.dialog_pass_expiry_title)
            .setCancelable(true)
            .setOnCancelListener(onCancelListener)
            .setMessage(R.string.dialog_pass_expiry_repurchase_message)
            .setPositiveButton(R.string.dialog_pass_expiry_button_repurchase, onRepurchaseListener)
            .setNegativeButton(R.string.dialog_pass_expiry_button_not_now, onNotNowListener)
            .create()
    }

    private fun onRepurchaseButtonPressed(activity: Activity) {
        telemetry.reportDialogButtonPressed(DialogName.PassExpiry, DialogButtonName.PassExpiry_Repurchase)

        (activity as ScreenManagerCallback).screenManager().startPurchase()
    }

    private fun onNotNowButtonPressed() {
        telemetry.reportDialogButtonPressed(DialogName.PassExpiry, DialogButtonName.PassExpiry_NotNow)
    }
}
