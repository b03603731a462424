/*
 * No-argument bottom sheet callback that forwards its scope, scaffold state and view model to
 * onSheetOpen or onSheetClose.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel

// Bottom sheet callback; the constructor used decides which handler runs.
class ConverterSheetLambda private constructor(
    val kind: Int,
    val scope: CoroutineScope,
    val scaffoldState: BottomSheetScaffoldState,
    val model: ConverterViewModel,
) : Function0<Any?> {

    /**
     * Both public constructors take the same three types in a different order. Scaffold state
     * before model gives kind 0 and onSheetOpen; model before scaffold state gives kind 1 and
     * onSheetClose. Swapping these two arguments therefore swaps the action.
     */
    constructor(scope: CoroutineScope, scaffoldState: BottomSheetScaffoldState, model: ConverterViewModel) :
        this(0, scope, scaffoldState, model)

    constructor(scope: CoroutineScope, model: ConverterViewModel, scaffoldState: BottomSheetScaffoldState) :
        this(1, scope, scaffoldState, model)

    override fun invoke(): Any? =
        when (kind) {
            0 -> onSheetOpen(scope, scaffoldState, model)
            else -> onSheetClose(scope, scaffoldState, model)
        }
}
