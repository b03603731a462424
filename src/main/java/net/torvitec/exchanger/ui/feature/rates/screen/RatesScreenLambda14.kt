/*
 * Packs the captures of two composable content lambdas into one three-argument function object, so
 * a single class serves both the rates item sheet and the chooser scaffold. Each public
 * constructor fixes classId and maps its arguments onto the shared, loosely typed fields. invoke
 * casts those fields back and forwards them, with the three call arguments, to the content
 * function for that id. The casts hold only while each branch reads the fields in the layout its
 * own constructor wrote.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.ui.feature.chooser.screen.chooserScaffoldContent
import net.torvitec.exchanger.ui.feature.rates.RatesViewModel
import kotlin.reflect.KFunction

/** Dispatches to one of the captured composable contents, chosen by [classId]. */
class RatesScreenLambda14 private constructor(
    val itemOrListState: Any?,
    val firstState: State<*>,
    val secondState: State<*>,
    val viewModelOrCallback: Any?,
    val scope: CoroutineScope,
    val sheetState: BottomSheetScaffoldState,
    val mutableState: MutableState<*>,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooser variant: the LazyListState and KFunction fill the Any-typed slots and classId
     * becomes 1, so invoke takes the else branch and casts them back to those types.
     */
    constructor(
        state: LazyListState,
        function: KFunction<*>,
        scope: CoroutineScope,
        sheetState: BottomSheetScaffoldState,
        state1: State<*>,
        state2: State<*>,
        state3: MutableState<*>,
    ) : this(state, state1, state2, function, scope, sheetState, state3, 1)

    /**
     * Rates item variant: the RatesItem and RatesViewModel fill the Any-typed slots and classId
     * becomes 0.
     */
    constructor(
        ratesItem: RatesItem,
        state: State<*>,
        state1: State<*>,
        ratesViewModel: RatesViewModel,
        coroutineScope: CoroutineScope,
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        mutableState: MutableState<*>,
    ) : this(ratesItem, state, state1, ratesViewModel, coroutineScope, bottomSheetScaffoldState, mutableState, 0)

    /**
     * p1 is a ColumnScope for id 0 and PaddingValues for any other id, p2 the Composer and p3 the
     * changed flags. An argument of another type makes the cast throw ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (classId) {
            0 ->
                ratesItemSheetContent(
                    itemOrListState as RatesItem,
                    firstState,
                    secondState,
                    viewModelOrCallback as RatesViewModel,
                    scope,
                    sheetState,
                    mutableState,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int,
                )

            else ->
                chooserScaffoldContent(
                    itemOrListState as LazyListState,
                    viewModelOrCallback as KFunction<*>,
                    scope,
                    sheetState,
                    firstState,
                    secondState,
                    mutableState,
                    p1 as PaddingValues,
                    p2 as Composer,
                    p3 as Int,
                )
        }
}
