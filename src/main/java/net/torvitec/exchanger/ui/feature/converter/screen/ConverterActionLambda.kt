/*
 * Wraps a no-argument callback. Its invoke picks one of three handlers by kind and casts the two
 * captured values to the types that handler takes.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.runtime.MutableState
import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.PairPosition
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel

// No-argument callback; kind decides how the two captured values are used.
class ConverterActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    /**
     * Any kind other than 0 or 1 falls through to onPositionClick. A kind that does not match the
     * captured types fails with ClassCastException.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> onPairAmountClick(first as CodePair, second as Amount)
            1 -> onMenuDismiss(first as ConverterViewModel, second as MutableState<*>)
            else -> onPositionClick(first as Function1<*, *>, second as PairPosition)
        }
}
