/*
 * Adapts Crashlytics to CrashReportService: each throwable is handed straight to the injected
 * instance, unchanged, with no extra keys or logs.
 */
package net.torvitec.exchanger.telemetry.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

import net.torvitec.exchanger.infrastructure.telemetry.CrashReportService

/**
 * Sends caught exceptions to Crashlytics as non-fatal reports.
 */
class FirebaseCrashReportService(private val crashlytics: FirebaseCrashlytics) : CrashReportService {

    override fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
