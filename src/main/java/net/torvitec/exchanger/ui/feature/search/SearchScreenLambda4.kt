/*
 * Wraps a state and a one-argument function as a no-argument callback and routes the call by
 * classId. 0 goes to searchLambda4, 1 to 4 go to ratesSheetLambda1 through ratesSheetLambda4, and
 * any other id goes to ratesSheetLambda5.
 */
package net.torvitec.exchanger.ui.feature.search

import androidx.compose.runtime.MutableState
import net.torvitec.exchanger.ui.feature.rates.screen.ratesSheetLambda1
import net.torvitec.exchanger.ui.feature.rates.screen.ratesSheetLambda2
import net.torvitec.exchanger.ui.feature.rates.screen.ratesSheetLambda3
import net.torvitec.exchanger.ui.feature.rates.screen.ratesSheetLambda4
import net.torvitec.exchanger.ui.feature.rates.screen.ratesSheetLambda5

internal class SearchScreenLambda4(
    private val classId: Int,
    private val state: MutableState<*>,
    private val function: Function1<*, *>
) : () -> Any? {

    /**
     * Shortcut for the search variant; the other ids are reachable only through the primary
     * constructor, where for example classId 3 calls ratesSheetLambda3.
     */
    constructor(state: MutableState<*>, function: Function1<*, *>) : this(0, state, function)

    override fun invoke(): Any? {
        when (classId) {
            0 -> return searchLambda4(
                state,
                function,
            )

            1 -> return ratesSheetLambda1(
                state,
                function,
            )

            2 -> return ratesSheetLambda2(
                state,
                function,
            )

            3 -> return ratesSheetLambda3(
                state,
                function,
            )

            4 -> return ratesSheetLambda4(
                state,
                function,
            )

            else -> return ratesSheetLambda5(
                state,
                function,
            )
        }
    }
}
