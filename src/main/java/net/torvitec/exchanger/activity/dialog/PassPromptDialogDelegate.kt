/*
 * Shows a cancelable prompt offering the user to remove ads. The dialog is themed from the user's
 * saved theme, or from the app default when none is saved. Showing the dialog, each button press
 * and a cancel are all reported to telemetry under the PassPrompt dialog name. show builds a fresh
 * dialog on every call and keeps it in a field so that dismiss can close it later. Pressing OK
 * hands off to the hosting activity's screen manager to start a purchase, so the activity must
 * implement ScreenManagerCallback.
 */
package net.torvitec.exchanger.activity.dialog

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ScreenManagerCallback
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.dialog.DialogThemeMapper
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.DialogButtonName
import net.torvitec.exchanger.telemetry.values.DialogName

class PassPromptDialogDelegate(private val userSettings: UserSettings,
                               private val telemetry: Telemetry) {
    /**
     * Latest dialog created by show; calling show again replaces it without dismissing the earlier
     * one.
     */
    private var dialog: AlertDialog? = null

    fun show(activity: AppCompatActivity) {
        dialog = create(activity)
        dialog!!.show()

        telemetry.reportDialogShown(DialogName.PassPrompt)
    }

    fun dismiss() {
        // Clears the reference only if the dialog is still showing; a dialog already closed by a
        // button or a cancel stays referenced until the next show.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
                dialog = null
            }
        }
    }

    private fun create(activity: AppCompatActivity): AlertDialog {
        // A null saved theme falls back to AppConfig.defaultThemeType, and the resulting theme
        // type is mapped to a dialog style resource.
        val dialogStyle = userSettings.findThemeType()
                .let { it ?: AppConfig.defaultThemeType }
                .let { DialogThemeMapper.toDialogStyle(it) }

        val onOkButtonClicked = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // The cast below throws ClassCastException if the hosting activity does not
                // implement ScreenManagerCallback.
                telemetry.reportDialogButtonPressed(DialogName.PassPrompt, DialogButtonName.PassPrompt_Ok)

                (activity as ScreenManagerCallback).screenManager().startPurchase()
            }
        }

        val onNotNowButtonClicked = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                telemetry.reportDialogButtonPressed(DialogName.PassPrompt, DialogButtonName.PassPrompt_NotNow)
            }
        }

        // Because the dialog is cancelable, this fires on a back press or an outside touch; button
        // presses report through their own listeners instead.
        val onCancelled = object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface?) {
                telemetry.reportDialogCancelled(DialogName.PassPrompt)
            }
        }

        return AlertDialog.Builder(activity, dialogStyle)
                .setTitle(R.string.dialog_remove_ads_prompt_title)
                .setCancelable(true)
                .setMessage(R.string.dialog_remove_ads_prompt_message)
                .setPositiveButton(R.string.dialog_remove_ads_prompt_positive, onOkButtonClicked)
                .setNegativeButton(R.string.dialog_remove_ads_prompt_negative, onNotNowButtonClicked)
                .setOnCancelListener(onCancelled)
                .create()
    }
}
