/*
 * Obtains a TelemetryService from the component's Koin scope on every invocation, forwarding the
 * stored qualifier and optional parameter supplier without caching the result.
 */
package net.torvitec.exchanger.fragment.chart

import android.content.ComponentCallbacks
import net.torvitec.exchanger.telemetry.TelemetryService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TelemetryServiceLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> TelemetryService {

    override fun invoke() = callbacks.getKoinScope().get<TelemetryService>(qualifier, parameters)
}
