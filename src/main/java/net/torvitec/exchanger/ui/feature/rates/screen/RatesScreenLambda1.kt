/*
 * Holds a coroutine scope, bottom-sheet state and rates view model, and on a no-argument call
 * hands all three to one of two sheet actions picked by classId.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.ui.feature.rates.RatesViewModel

/** Dispatches to one of the captured sheet actions, chosen by [classId]. */
class RatesScreenLambda1(
    val scope: CoroutineScope,
    val sheetState: BottomSheetScaffoldState,
    val viewModel: RatesViewModel,
    val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // Only 0 selects the primary action; any other id runs the secondary one.
            0 -> launchSheetAction(scope, sheetState, viewModel)
            else -> launchSheetSecondaryAction(scope, sheetState, viewModel)
        }
}
