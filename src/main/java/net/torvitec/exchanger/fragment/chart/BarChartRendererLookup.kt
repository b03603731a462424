/*
 * Resolves a BarChartRenderer from the Koin scope of the given component on every invocation,
 * passing the stored qualifier and parameter supplier through unchanged, so nothing is cached
 * here.
 */
package net.torvitec.exchanger.fragment.chart

import android.content.ComponentCallbacks
import net.torvitec.exchanger.fragment.chart.bar.BarChartRenderer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BarChartRendererLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> BarChartRenderer {

    override fun invoke() = callbacks.getKoinScope().get<BarChartRenderer>(qualifier, parameters)
}
