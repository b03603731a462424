/*
 * Single-argument callback that casts the passed value to a rate mode, code or layout coordinates
 * and routes it to one of three handlers, together with the two captured values.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel

// Single-argument callback; kind decides how the captured values and the argument are used.
class ConverterSelectionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Takes model before state but stores state as first and model as second, which matches the
     * reversed casts in the kind 1 branch.
     */
    constructor(model: ConverterViewModel, state: MutableState<*>) : this(1, state, model)

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> onRateModeSelected(first as FocusManager, second as ConverterViewModel, value as RateMode)
            1 -> onCodeSelected(second as ConverterViewModel, first as MutableState<*>, value as Code)
            else -> onCardPositioned(first as Density, second as MutableState<*>, value as LayoutCoordinates)
        }
}
