/*
 * Binds a coroutine scope, a scaffold state and a BanknotesViewModel to a no-argument sheet
 * callback; classId 0 runs the banknotes sheet confirm action and any other value runs the cancel
 * action, both receiving the same three captures.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

/** Shared sheet callback with view model access; [classId] selects which body runs. */
class BanknotesScreenLambda17(
    val coroutineScope: CoroutineScope,
    val scaffoldState: BottomSheetScaffoldState,
    val viewModel: BanknotesViewModel,
    val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val state = scaffoldState
                val model = viewModel
                banknotesSheetConfirm(coroutineScope, state, model)
            }
            else -> {
                val state = scaffoldState
                val model = viewModel
                banknotesSheetCancel(coroutineScope, state, model)
            }
        }
    }
}
