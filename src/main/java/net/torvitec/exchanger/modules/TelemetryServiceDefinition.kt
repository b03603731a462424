/*
 * Koin definition returning a FirebaseTelemetryService over the scope's FirebaseAnalytics, exposed
 * as TelemetryService; each invoke constructs a new instance.
 */
package net.torvitec.exchanger.modules

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.telemetry.firebase.FirebaseTelemetryService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TelemetryServiceDefinition : Function2<Scope, ParametersHolder, TelemetryService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TelemetryService {
        return FirebaseTelemetryService(scope.get<FirebaseAnalytics>())
    }
}
