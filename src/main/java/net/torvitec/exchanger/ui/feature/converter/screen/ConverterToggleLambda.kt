/*
 * No-argument click callback that keeps a flag plus two values in shared slots. On invoke it casts
 * them back for onToggleClicked or for the calculator screen's onHapticClick.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import net.torvitec.exchanger.ui.feature.calculator.screen.onHapticClick
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel

// Click callback shared by the converter and calculator screens; kind picks the handler.
class ConverterToggleLambda private constructor(
    val kind: Int,
    val first: Any?,
    val flag: Boolean,
    val second: Any?,
) : Function0<Any?> {

    constructor(focusManager: FocusManager, flag: Boolean, model: ConverterViewModel) :
        this(0, focusManager, flag, model)

    /**
     * Stores the feedback as first and the action as second, matching the casts in the kind 1
     * branch; the flag passes through unchanged.
     */
    constructor(flag: Boolean, feedback: HapticFeedback, action: Function0<*>) :
        this(1, feedback, flag, action)

    override fun invoke(): Any? =
        when (kind) {
            0 -> onToggleClicked(first as FocusManager, flag, second as ConverterViewModel)
            else -> onHapticClick(flag, first as HapticFeedback, second as Function0<*>)
        }
}
