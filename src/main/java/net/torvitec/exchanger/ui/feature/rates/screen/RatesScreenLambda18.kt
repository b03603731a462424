package net.torvitec.exchanger.ui.feature.rates.screen

import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.domain.model.RatesItem

/** Dispatches to one of the captured item callbacks run in [scope], chosen by [classId]. */
class RatesScreenLambda18(
    val scope: CoroutineScope,
    val callback: (RatesItem) -> Unit,
    val item: RatesItem,
    val classId: Int,
) : Function0<Any?> {
    /**
     * Only 0 selects launchItemCallback; any other classId runs the contextual variant with the
     * same scope, callback and item.
     */
    override fun invoke(): Any? =
        when (classId) {
            0 -> launchItemCallback(scope, callback, item)
            else -> launchContextualItemCallback(scope, callback, item)
        }
}
