/*
 * Forwards the app's analytics calls to one FirebaseAnalytics instance. Screen views and custom
 * events become logEvent calls with string-only bundles, and user properties go straight to
 * setUserProperty. Custom event names pass through FirebaseEventName first, so the enum constant
 * names decide what Firebase records.
 */
package net.torvitec.exchanger.telemetry.firebase

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService
import net.torvitec.exchanger.telemetry.AnalyticsService

/**
 * Firebase-backed analytics: screen views, custom events and user properties. Koin binds this one
 * instance as AnalyticsService, EventAnalyticsService and UserPropertyAnalyticsService.
 */
class FirebaseAnalyticsService(private val analytics: FirebaseAnalytics) :
    AnalyticsService, UserPropertyAnalyticsService {

    /**
     * Logged as the standard screen_view event with a screen_name parameter.
     */
    override fun logScreenView(screenName: String) {
        // A fresh bundle is built on every call, so parameters never carry over from one event to
        // the next.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Plain custom events carry no parameters; a bundle is still sent, and it is empty.
     */
    override fun logCustomEvent(name: CustomEventName) {
        analytics.logEvent(FirebaseEventName.toEventName(name), Bundle())
    }

    /**
     * Each pair becomes a string parameter. A repeated key keeps its last value, because putString
     * overwrites an existing entry.
     */
    override fun logCustomEventWithParameters(name: CustomEventName, vararg parameters: Pair<String, String>) {
        val bundle = Bundle()
        for ((key, value) in parameters) {
            bundle.putString(key, value)
        }
        analytics.logEvent(FirebaseEventName.toEventName(name), bundle)
    }

    override fun setUserProperty(name: String, value: String) {
        analytics.setUserProperty(name, value)
    }

    /**
     * Firebase removes a user property when it is set to null.
     */
    override fun clearUserProperty(name: String) {
        analytics.setUserProperty(name, null)
    }
}
