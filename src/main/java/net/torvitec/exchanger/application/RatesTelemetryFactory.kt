/*
 * Exposes rate telemetry through the RatesTelemetry interface by wrapping the scope's
 * CustomEventTelemetryService in a RatesTelemetryAdapter. Consumers of RatesTelemetry therefore do
 * not depend on the event service directly.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.infrastructure.RatesTelemetryAdapter
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RatesTelemetryFactory : ((Scope, ParametersHolder) -> RatesTelemetry) {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RatesTelemetry {
        val customEventTelemetryService: CustomEventTelemetryService = scope.get()
        return RatesTelemetryAdapter(customEventTelemetryService)
    }
}
