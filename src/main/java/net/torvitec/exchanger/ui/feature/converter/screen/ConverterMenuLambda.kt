/*
 * Holds a focus manager, view model and state so a menu callback can run later. Invoke passes all
 * three to onMenuShow when kind is 0 and to onMenuHide for every other kind.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel

// Menu callback; kind selects which of the two handlers runs.
class ConverterMenuLambda(
    val focusManager: FocusManager,
    val model: ConverterViewModel,
    val state: MutableState<*>,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            0 -> onMenuShow(focusManager, model, state)
            else -> onMenuHide(focusManager, model, state)
        }
}
