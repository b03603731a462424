@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvitec.exchanger.domain.model.RatesItem

/**
 * Returns a suspend lambda that waits briefly, starts hiding the bottom sheet in parallel,
 * waits again and then fires the calculator event.
 */
fun openCalculatorAfterDelay(
    onOpenCalculator: (RatesItem) -> Unit,
    item: RatesItem,
    bottomSheetScaffoldState: BottomSheetScaffoldState
): suspend CoroutineScope.() -> Unit = {
    delay(150)
    // Launch sheet hide as a separate coroutine so it runs in parallel with the event dispatch.
    launch { bottomSheetScaffoldState.bottomSheetState.hide() }
    delay(100)
    onOpenCalculator(item)
}
