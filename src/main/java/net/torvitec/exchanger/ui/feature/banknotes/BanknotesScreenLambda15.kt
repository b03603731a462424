/*
 * Wraps a coroutine scope and a bottom sheet scaffold state in a no-argument callback whose
 * classId picks the sheet action: 0 expands the banknotes sheet, 1 expands the scaffold sheet, and
 * any other value collapses it.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.ui.common.component.bottomsheet.collapseScaffoldSheet
import net.torvitec.exchanger.ui.common.component.bottomsheet.expandScaffoldSheet

/** Shared sheet callback; [classId] selects which body runs. */
class BanknotesScreenLambda15(
    val coroutineScope: CoroutineScope,
    val scaffoldState: BottomSheetScaffoldState,
    val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> expandBanknotesSheet(coroutineScope, scaffoldState)
            1 -> expandScaffoldSheet(coroutineScope, scaffoldState)
            else -> collapseScaffoldSheet(coroutineScope, scaffoldState)
        }
    }
}
