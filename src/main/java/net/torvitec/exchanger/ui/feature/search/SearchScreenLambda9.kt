/*
 * Routes a single-argument callback by classId: 0 passes the argument as a String to
 * searchLambda9, and any other id passes it as a TimeFormat to settingsLambda9, failing on a type
 * mismatch.
 */
package net.torvitec.exchanger.ui.feature.search

import androidx.compose.runtime.MutableState
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.ui.feature.settings.screen.settingsLambda9

internal class SearchScreenLambda9(
    private val classId: Int,
    private val state: MutableState<*>, private val function: Function1<*, *>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {

        when (classId) {
            0 -> return searchLambda9(state, function, p1 as String)

            else -> return settingsLambda9(state, function, p1 as TimeFormat)
        }
    }
}
