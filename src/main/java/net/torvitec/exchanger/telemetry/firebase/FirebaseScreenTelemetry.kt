/*
 * Reports the visible screen to Firebase Analytics under the ScreenName constant's name. The
 * FirebaseAnalytics instance is fetched lazily on the first report.
 */
package net.torvitec.exchanger.telemetry.firebase

import android.app.Activity
import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.telemetry.ScreenTelemetry
import net.torvitec.exchanger.telemetry.values.ScreenName

class FirebaseScreenTelemetry(context: Context) : ScreenTelemetry {
    private val analytics by lazy { FirebaseAnalytics.getInstance(context) }
    /**
     * The null class override leaves Firebase to record the activity's own class.
     */
    override fun reportCurrentScreen(activity: Activity, screen: ScreenName) =
            analytics.setCurrentScreen(activity, screen.name, null)
}
