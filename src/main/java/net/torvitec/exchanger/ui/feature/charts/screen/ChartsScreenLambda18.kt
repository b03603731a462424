/*
 * A single-argument sheet callback whose two handlers share one coroutine scope, scaffold state
 * and mutable state. Invoke casts its argument according to classId and forwards it with those
 * captures, returning whatever the handler returns.
 */
package net.torvitec.exchanger.ui.feature.charts.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.domain.model.PairPosition
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.feature.chooser.screen.onChooserCodeSelected

// classId selects which of the captured sheet callbacks this instance runs
class ChartsScreenLambda18(
    val scope: CoroutineScope,
    val scaffoldState: BottomSheetScaffoldState,
    val state: MutableState<*>,
    val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val position = value as PairPosition
                return onPairPositionSelected(scope, scaffoldState, state, position)
            }
            else -> {
                // Any classId other than 0 treats the argument as a Code, so passing a
                // PairPosition here throws ClassCastException.
                val code = value as Code
                return onChooserCodeSelected(scope, scaffoldState, state, code)
            }
        }
    }
}
