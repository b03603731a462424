/*
 * Binds an item callback to one RatesItem so it can run with no arguments. classId picks one of
 * four forwarding functions: ids 0, 1 and 2 each choose their own, and any other id chooses the
 * tertiary contextual action.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import net.torvitec.exchanger.domain.model.RatesItem

/** Dispatches to one of the captured item callbacks, chosen by [classId]. */
class RatesScreenLambda17(
    val callback: (RatesItem) -> Unit,
    val item: RatesItem,
    val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0 -> invokeItemCallback(callback, item)
            1 -> onContextualActionPrimary(callback, item)
            2 -> onContextualActionSecondary(callback, item)
            else -> onContextualActionTertiary(callback, item)
        }
}
