/*
 * Decides whether the navigation drawer shows the remove-ads entry, using three conditions: the
 * host's availability flag, remote config's purchase switch, and the absence of the legacy
 * package. disable, enable and onConfigChanged each update or re-read one input and then call
 * configure. Each configure that shows the entry also asks the host to show the pass prompt dialog
 * when remote config enables it.
 */
package net.torvitec.exchanger.activity.delegate

import android.util.Log
import net.torvitec.exchanger.activity.PassPromptDialogCallback
import net.torvitec.exchanger.activity.navigation.NavigationDrawer
import net.torvitec.exchanger.config.LegacyAppDetector
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.DebugEventName

class PurchaseMenuItem(private val telemetry: Telemetry,
                       private val remoteConfig: RemoteConfig,
                       private val legacyAppDetector: LegacyAppDetector,
                       private val navigationDrawer: NavigationDrawer,
                       private val passPromptDialogCallback: PassPromptDialogCallback) {

    /**
     * Whether the product can be bought, as reported by the host; it stays false until
     * enable(true) is called.
     */
    private var available = false

    fun disable() {
        telemetry.reportDebugEvent(DebugEventName.PurchaseAppDisabled)
        available = false
        configure()
    }

    /**
     * enable(false) behaves like disable and reports the same event.
     */
    fun enable(available: Boolean) {
        telemetry.reportDebugEvent(if (available) DebugEventName.PurchaseAppEnabled else DebugEventName.PurchaseAppDisabled)
        this.available = available
        configure()
    }

    fun onConfigChanged() {
        when {
            remoteConfig.isPurchaseEnabled -> telemetry.reportDebugEvent(DebugEventName.PurchaseCfgEnabled)
            else -> telemetry.reportDebugEvent(DebugEventName.PurchaseCfgDisabled)
        }
        configure()
    }

    private fun configure() {
        Log.d("PurchaseMenuItem", "remoteConfig.isPurchaseEnabled() = ${remoteConfig.isPurchaseEnabled}")

        if (available && remoteConfig.isPurchaseEnabled && !legacyAppDetector.isPackageFound) {
            telemetry.reportDebugEvent(DebugEventName.PurchaseShow)
            navigationDrawer.showRemoveAds()
            // No state here prevents a repeat, so every configure that reaches this branch,
            // including each config change, can show the prompt again.
            if (remoteConfig.isPassPromptEnabled) {
                passPromptDialogCallback.showPassPromptDialog()
            }
        } else {
            telemetry.reportDebugEvent(DebugEventName.PurchaseHide)
            navigationDrawer.hideRemoveAds()
        }
    }
}
