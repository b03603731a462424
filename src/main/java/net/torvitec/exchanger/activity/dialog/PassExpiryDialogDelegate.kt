/*
 * Shows a themed pass-expiry alert and reports to telemetry when it is shown, cancelled or a
 * button is pressed. The remote purchase flag picks the content: with purchases enabled the dialog
 * offers repurchase, which starts a purchase through the host activity's screen manager, or "not
 * now"; otherwise it is a plain notice with one OK button. The last dialog built by show is kept
 * so that dismiss can close it.
 */
package net.torvitec.exchanger.activity.dialog

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ScreenManagerCallback
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.infrastructure.dialog.DialogThemeMapper
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.DialogButtonName
import net.torvitec.exchanger.telemetry.values.DialogName

class PassExpiryDialogDelegate(
        private val remoteConfig: RemoteConfig,
        private val userSettings: UserSettings,
        private val telemetry: Telemetry) {

    /**
     * Set by show and cleared by dismiss only once a showing dialog has been closed.
     */
    private var dialog: AlertDialog? = null

    /**
     * Each call builds a fresh dialog and overwrites the stored reference, so dismiss acts only on
     * the most recent one.
     */
    fun show(activity: AppCompatActivity) {
        dialog = create(activity)
        dialog!!.show()
        telemetry.reportDialogShown(DialogName.PassExpiry)
    }

    fun dismiss() {
        if (dialog == null) return
        // A dialog that is no longer showing is not dismissed and stays referenced until the next
        // show replaces it.
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    private fun create(activity: AppCompatActivity): AlertDialog {
        // Falls back to the app default when the user has no saved theme, so a style is always
        // available.
        val themeType = userSettings.findThemeType() ?: AppConfig.defaultThemeType
        val style = DialogThemeMapper.toDialogStyle(themeType)

        // Cancelling by back press or an outside touch is reported apart from any button press.
        val builder = AlertDialog.Builder(activity, style)
                .setTitle(R.string.dialog_pass_expiry_title)
                .setCancelable(true)
                .setOnCancelListener { telemetry.reportDialogCancelled(DialogName.PassExpiry) }

        if (remoteConfig.isPurchaseEnabled) {
            // The activity is cast to ScreenManagerCallback only on click, so a host that does not
            // implement it fails when the button is pressed, not when the dialog is built.
            builder.setMessage(R.string.dialog_pass_expiry_repurchase_message)
                    .setPositiveButton(R.string.dialog_pass_expiry_button_repurchase, { _, _ ->
                        telemetry.reportDialogButtonPressed(DialogName.PassExpiry, DialogButtonName.PassExpiry_Repurchase)
                        (activity as ScreenManagerCallback).screenManager().startPurchase()
                    })
                    .setNegativeButton(R.string.dialog_pass_expiry_button_not_now, { _, _ ->
                        telemetry.reportDialogButtonPressed(DialogName.PassExpiry, DialogButtonName.PassExpiry_NotNow)
                    })
        } else {
            builder.setMessage(R.string.dialog_pass_expiry_notification_message)
                    .setPositiveButton(R.string.dialog_pass_expiry_button_ok, { _, _ ->
                        telemetry.reportDialogButtonPressed(DialogName.PassExpiry, DialogButtonName.PassExpiry_Ok)
                    })
        }

        return builder.create()
    }
}
