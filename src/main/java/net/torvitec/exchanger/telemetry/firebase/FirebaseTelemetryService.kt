/*
 * Sends telemetry to Firebase Analytics by building a Bundle for each call and passing it with an
 * event name to logEvent. Screen views go out as a screen_view event that carries the name. Custom
 * events get their name from FirebaseEventName, and any typed parameter values are copied into the
 * bundle.
 */
package net.torvitec.exchanger.telemetry.firebase

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.Pair

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.telemetry.TelemetryService

/**
 * Firebase-backed implementation of [TelemetryService].
 */
class FirebaseTelemetryService(private val analytics: FirebaseAnalytics) : TelemetryService {

    /**
     * Logs that a view of the specified screen is being shown.
     */
    override fun logScreenView(screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        analytics.logEvent("screen_view", bundle)
    }

    override fun logCustomEvent(eventName: CustomEventName) {
        val name = FirebaseEventName.toEventName(eventName)
        analytics.logEvent(name, Bundle())
    }

    override fun logCustomEventWithParameters(eventName: CustomEventName, vararg parameters: Pair<*, *>) {
        val name = FirebaseEventName.toEventName(eventName)

        val bundle = Bundle()
        for (parameter in parameters) {
            val (key, value) = parameter
            // Each key must be a String; any other key type makes this cast throw.
            key as String
            // Values of any other type, null included, fall through the when and are left out of
            // the bundle. Enums are sent by their constant name.
            when (value) {
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is String -> bundle.putString(key, value)
                is Enum<*> -> bundle.putString(key, value.name)
            }
        }
        analytics.logEvent(name, bundle)
    }
}
