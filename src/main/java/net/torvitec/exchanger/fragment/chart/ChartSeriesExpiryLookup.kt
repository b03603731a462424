/*
 * Fetches a ChartSeriesExpiry from the component's Koin scope each time it is invoked, using the
 * stored qualifier and optional parameter supplier.
 */
package net.torvitec.exchanger.fragment.chart

import android.content.ComponentCallbacks
import net.torvitec.exchanger.domain.entity.chart.ChartSeriesExpiry
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChartSeriesExpiryLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> ChartSeriesExpiry {

    override fun invoke() = callbacks.getKoinScope().get<ChartSeriesExpiry>(qualifier, parameters)
}
