/*
 * Builds a CustomEventTelemetryService for Koin by taking the scope's FirebaseAnalytics and
 * wrapping it in a FirebaseTelemetryService, ignoring the passed parameters.
 */
package net.torvitec.exchanger.modules

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.telemetry.firebase.FirebaseTelemetryService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomEventTelemetryServiceDefinition : Function2<Scope, ParametersHolder, CustomEventTelemetryService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomEventTelemetryService {
        // Koin throws here if no FirebaseAnalytics definition is reachable from this scope.
        val firebaseAnalytics = scope.get<FirebaseAnalytics>()
        return FirebaseTelemetryService(firebaseAnalytics)
    }
}
