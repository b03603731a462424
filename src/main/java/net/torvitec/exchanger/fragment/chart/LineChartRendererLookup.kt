/*
 * Resolves a LineChartRenderer from the component's Koin scope each time it is invoked, forwarding
 * the stored qualifier and optional parameter supplier as given.
 */
package net.torvitec.exchanger.fragment.chart

import android.content.ComponentCallbacks
import net.torvitec.exchanger.fragment.chart.line.LineChartRenderer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LineChartRendererLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> LineChartRenderer {

    override fun invoke() = callbacks.getKoinScope().get<LineChartRenderer>(qualifier, parameters)
}
