/*
 * Wraps a pull-to-refresh indicator as a composable three-argument function with a BoxScope
 * receiver. It binds the refresh state, a container colour held as a Long, and a State passed on
 * as backgroundGrow.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import net.torvitec.exchanger.ui.feature.converter.screen.converterRefreshIndicator

/** Dispatches to one of the captured pull-to-refresh indicators, chosen by [classId]. */
class RatesScreenLambda5(
    val state: PullToRefreshState,
    val containerColor: Long,
    val backgroundGrow: State<*>,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the BoxScope, p2 the Composer and p3 the changed flags. classId 0 uses the rates
     * indicator and any other id the converter indicator; both take the same arguments in the same
     * order.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (classId) {
            0 ->
                ratesRefreshIndicator(
                    state,
                    containerColor,
                    backgroundGrow,
                    p1 as BoxScope,
                    p2 as Composer,
                    p3 as Int,
                )

            else ->
                converterRefreshIndicator(
                    state,
                    containerColor,
                    backgroundGrow,
                    p1 as BoxScope,
                    p2 as Composer,
                    p3 as Int,
                )
        }
}
