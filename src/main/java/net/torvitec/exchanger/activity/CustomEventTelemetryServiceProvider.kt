/*
 * Resolves CustomEventTelemetryService from the component's Koin scope on every call, so the
 * scope's definition, not this class, decides whether calls share one instance.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CustomEventTelemetryServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> CustomEventTelemetryService {
    override fun invoke(): CustomEventTelemetryService {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
