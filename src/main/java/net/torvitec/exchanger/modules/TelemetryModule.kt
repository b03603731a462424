/*
 * Registers telemetry singletons with Koin: a FirebaseAnalytics instance from the Android context
 * feeds FirebaseTelemetryService, which is then exposed under two interface types.
 */
package net.torvitec.exchanger.modules

import com.google.firebase.analytics.FirebaseAnalytics
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.telemetry.firebase.FirebaseTelemetryService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val telemetryModule = module {

    single<FirebaseAnalytics> {
        FirebaseAnalytics.getInstance(androidContext())
    }

    single<CustomEventTelemetryService> {
        FirebaseTelemetryService(get())
    }

    single<TelemetryService> {
        // Casting the already-resolved instance makes both bindings share one object, so no second
        // service is built.
        get<CustomEventTelemetryService>() as TelemetryService
    }
}
