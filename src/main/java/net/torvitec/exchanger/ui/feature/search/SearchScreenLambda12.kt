/*
 * Adapts a captured state and a one-argument function into a callback that takes a Composer and an
 * int. The classId chosen at construction sends the call to searchLambda12A for 0 and to
 * searchLambda12B for any other value, and the composer is cast to non-null before forwarding.
 */
package net.torvitec.exchanger.ui.feature.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class SearchScreenLambda12(
    private val classId: Int,
    private val state: MutableState<*>,
    private val function: Function1<*, *>,
) : (Composer?, Int) -> Any? {
    override fun invoke(
        composer: Composer?,
        i: Int
    ): Any? {
        when (classId) {
            0 -> return searchLambda12A(
                state,
                function,
                composer as Composer,
                i,
            )

            else -> return searchLambda12B(
                state,
                function,
                composer as Composer,
                i,
            )
        }
    }
}
