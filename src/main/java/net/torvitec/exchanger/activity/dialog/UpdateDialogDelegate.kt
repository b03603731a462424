/*
 * Shows a non-cancelable prompt to update the app from Google Play. It appears only when the
 * installed version code is at or below a remotely configured maximum, and no more often than
 * AppConfig.updatePromptDialogInterval. show checks the version, then checks the interval against
 * the stored last-shown time. If both pass, it logs telemetry, saves the current time and displays
 * the dialog. The time is saved when the dialog appears, not when a button is clicked, so
 * declining still restarts the interval.
 */
package net.torvitec.exchanger.activity.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import java.time.Instant
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ExternalResourceManager
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.LoadUpdateDialogShownTimestampInteractor
import net.torvitec.exchanger.application.interactor.SaveUpdateDialogShownTimestampInteractor
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.utils.PackageUtils

class UpdateDialogDelegate(private val remoteConfig: RemoteConfig,
                           private val eventTelemetryService: CustomEventTelemetryService,
                           private val loadUpdateDialogShownTimestampInteractor: LoadUpdateDialogShownTimestampInteractor,
                           private val saveUpdateDialogShownTimestampInteractor: SaveUpdateDialogShownTimestampInteractor) {
    
    private var dialog: AlertDialog? = null

    fun show(activity: AppCompatActivity) {
        // The long version code combines versionCode and versionCodeMajor, so it can be compared
        // with the remote maximum. For example, with a maximum of 120, version 120 passes and
        // version 121 is skipped.
        val currentVersionCode = PackageInfoCompat.getLongVersionCode(PackageUtils.INSTANCE.getPackageInfo(activity))
        val targetVersionCode = remoteConfig.updateDialogMaxVersion

        // One Instant is used both for the due check and as the saved timestamp, so the two always
        // agree.
        val now = Instant.now()

        if (currentVersionCode <= targetVersionCode) {
            if (isDueToBeShown(now)) {
                eventTelemetryService.logCustomEvent(CustomEventName.UpdateDialogShown)
                saveUpdateDialogShownTimestampInteractor.invoke(now)
                dialog = create(activity)
                dialog?.show()
            }
        }
    }

    fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
                dialog = null
            }
        }
    }

    private fun isDueToBeShown(now: Instant): Boolean {
        // The load interactor receives now, and the Instant it returns is moved forward by the
        // interval. If the interval were one day and the last showing was at 10:00, the dialog
        // would be due only after 10:00 the next day.
        val shown = loadUpdateDialogShownTimestampInteractor.invoke(now)
                .plus(AppConfig.updatePromptDialogInterval)
        // isAfter is strict, so at exactly the boundary instant the dialog is not yet shown.
        return now.isAfter(shown)
    }

    private fun create(activity: AppCompatActivity): AlertDialog {
        val onClickListener = DialogInterface.OnClickListener { _, _ ->
            eventTelemetryService.logCustomEvent(CustomEventName.UpdateDialogClicked)
            ExternalResourceManager.openGooglePlay(activity)
        }
        return AlertDialog.Builder(activity, R.style.Exchanger_DialogTheme)
                .setTitle(R.string.dialog_update_title)
                .setCancelable(false)
                .setMessage(R.string.dialog_update_message)
                .setPositiveButton(R.string.dialog_update_button_positive, onClickListener)
                .setNegativeButton(R.string.dialog_update_button_negative, DialogInterface.OnClickListener { _,_ -> })
                .create()
    }
}
