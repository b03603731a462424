/*
 * Adds screen tracking and typed report helpers to event logging. Each helper is a default method
 * that turns its arguments into a single logEvent call. An implementation therefore only has to
 * supply logEvent and setCurrentScreen.
 */
package net.torvitec.exchanger.telemetry

import android.app.Activity

import net.torvitec.exchanger.system.telemetry.EventTelemetry
import net.torvitec.exchanger.telemetry.values.AdEventName
import net.torvitec.exchanger.telemetry.values.BillingClientEventName
import net.torvitec.exchanger.telemetry.values.BillingEventName
import net.torvitec.exchanger.telemetry.values.DebugEventName
import net.torvitec.exchanger.telemetry.values.DialogButtonName
import net.torvitec.exchanger.telemetry.values.DialogName
import net.torvitec.exchanger.telemetry.values.NavigationDrawerItemName

interface Telemetry : EventTelemetry {
    fun setCurrentScreen(activity: Activity, screenName: String)

    // The older screens' reports: each logs one event, the value names logged by enum name.

    fun reportAdEvent(name: AdEventName) = logEvent("ad_event", "name" to name.name)

    /**
     * This logs the same ad_event as the one-argument overload, with an extra Int code parameter
     * beside the name.
     */
    fun reportAdEvent(name: AdEventName, code: Int) = logEvent("ad_event", "name" to name.name, "code" to code)

    /**
     * Only the enum constant's name is sent, so renaming a constant changes the value that is
     * logged.
     */
    fun reportBillingEvent(name: BillingEventName) = logEvent("billing_event", "name" to name.name)

    fun reportBillingClientEvent(name: BillingClientEventName) =
            logEvent("billing_client_event", "name" to name.name)

    /**
     * This logs the same billing_client_event as the one-argument overload, with the Int passed
     * under response_code.
     */
    fun reportBillingClientEvent(name: BillingClientEventName, responseCode: Int) =
            logEvent("billing_client_event", "name" to name.name, "response_code" to responseCode)

    fun reportDebugEvent(name: DebugEventName) = logEvent("debug_event", "name" to name.name)

    /**
     * The status string is logged exactly as given; it is not an enum name.
     */
    fun reportConsentStatus(status: String) = logEvent("consent_status", "status" to status)

    /**
     * The shown, cancelled and button events all use the dialog key. For example, pressing button
     * B on dialog D logs dialog=D and button=B.
     */
    fun reportDialogShown(dialog: DialogName) = logEvent("dialog_shown", "dialog" to dialog.name)

    fun reportDialogCancelled(dialog: DialogName) = logEvent("dialog_cancelled", "dialog" to dialog.name)

    fun reportDialogButtonPressed(dialog: DialogName, button: DialogButtonName) =
            logEvent("dialog_button_pressed", "dialog" to dialog.name, "button" to button.name)

    /**
     * Uses the select_content event with the content_type and item_id keys, the names Firebase
     * Analytics uses for its predefined select-content event.
     */
    fun reportNavigationDrawerItemSelected(item: NavigationDrawerItemName) =
            logEvent("select_content", "content_type" to "navigation_drawer_item", "item_id" to item.name)
}
