/*
 * Adapts Firebase Analytics to the app's EventTelemetry and UserPropertyAnalyticsService
 * interfaces. User properties pass straight through to FirebaseAnalytics. logEvent packs its
 * key-value pairs into a Bundle before forwarding it.
 */
package net.torvitec.exchanger.telemetry.firebase

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService
import net.torvitec.exchanger.system.telemetry.EventTelemetry

class FirebaseEventTelemetry(private val analytics: FirebaseAnalytics) : EventTelemetry, UserPropertyAnalyticsService {
    override fun setUserProperty(name: String, value: String) =
            analytics.setUserProperty(name, value)

    /**
     * Firebase removes a user property when it is set to null.
     */
    override fun clearUserProperty(name: String) =
            analytics.setUserProperty(name, null)

    override fun logEvent(name: String, vararg parameters: Pair<String, Any>) {
        val bundle = Bundle()

        // Only Int, Long, Float, Double and String values are accepted. Any other type, such as a
        // Boolean, throws IllegalArgumentException before analytics.logEvent runs, so the whole
        // event goes unlogged.
        parameters.forEach { (key, value) ->
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is String -> bundle.putString(key, value)
                else -> throw IllegalArgumentException()
            }
        }

        analytics.logEvent(name, bundle)
    }
}
