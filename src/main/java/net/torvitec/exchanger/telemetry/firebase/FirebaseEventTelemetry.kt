package net.torvitec.exchanger.telemetry.firebase

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.system.telemetry.EventTelemetry

class FirebaseEventTelemetry(private val analytics: FirebaseAnalytics) : EventTelemetry {
    override fun reportUserProperty(name: String, value: String) =
            analytics.setUserProperty(name, value)

    /**
     * Only Int, Long, Float, Double and String values are accepted. Any other type, Boolean
     * included, throws IllegalArgumentException before anything is logged.
     */
    override fun reportEvent(name: String, vararg parameters: Pair<String, Any>) {
        val bundle = Bundle()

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
