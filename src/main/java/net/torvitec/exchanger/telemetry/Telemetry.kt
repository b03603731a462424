package net.torvitec.exchanger.telemetry

import android.app.Activity

import net.torvitec.exchanger.system.telemetry.EventTelemetry

interface Telemetry : EventTelemetry {
    /**
     * Screen tracking needs the Activity that is currently showing.
     */
    fun setCurrentScreen(activity: Activity, screenName: String)
}
