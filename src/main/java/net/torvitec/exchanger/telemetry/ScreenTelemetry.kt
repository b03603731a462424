/*
 * Abstraction for recording which screen an Activity is currently showing.
 */
package net.torvitec.exchanger.telemetry

import android.app.Activity

import net.torvitec.exchanger.telemetry.values.ScreenName

interface ScreenTelemetry {
    fun reportCurrentScreen(activity: Activity, screen: ScreenName)
}
