/*
 * Sends telemetry to Firebase Analytics. Screen changes are forwarded directly. Each event's
 * key-value pairs are copied into a Bundle according to their runtime type and logged under the
 * event name.
 */
package net.torvitec.exchanger.telemetry.firebase

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.telemetry.Telemetry

class FirebaseTelemetry(private val analytics: FirebaseAnalytics): Telemetry {

    override fun setCurrentScreen(activity: Activity, screenName: String) {
        // The null third argument passes no screen class override.
        analytics.setCurrentScreen(activity, screenName, null)
    }

    override fun logEvent(name: String, vararg parameters: Pair<String, Any>) {
        val bundle = Bundle()
        // Bundle puts overwrite, so if a key appears twice, its last value wins.
        for ((key, value) in parameters) {
            // Enums are stored by name. Values of any type not listed, such as Boolean, are
            // skipped without an error, so "code" to 3 is stored but "flag" to true is not.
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
