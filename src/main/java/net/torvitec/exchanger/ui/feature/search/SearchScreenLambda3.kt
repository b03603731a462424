/*
 * Bundles the list, sheet, scope and state references needed by either a search or a chooser
 * composable into one (Composer?, Int) callback. The primary constructor is private, so the two
 * secondary constructors are the only way to build it. The first sets classId 0 and keeps a
 * keyboard controller in extra, and the second sets classId 1 and keeps a second function
 * reference there. invoke then forwards the stored fields to searchLambda3A or chooserLambda3.
 */
package net.torvitec.exchanger.ui.feature.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.ui.feature.chooser.screen.chooserLambda3

internal class SearchScreenLambda3 private constructor(
    private val listState: LazyListState,
    private val state1: State<*>,
    private val function: KFunction<*>,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val extra: Any?,
    private val state3: State<*>,
    private val state4: MutableState<*>,
    private val classId: Int,
) : (Composer?, Int) -> Any? {

    constructor(
        listState: LazyListState,
        state1: State<*>,
        function: KFunction<*>,
        scope: CoroutineScope,
        sheetState: BottomSheetScaffoldState,
        controller: SoftwareKeyboardController?,
        state3: State<*>,
        state4: MutableState<*>,
    ) : this(listState, state1, function, scope, sheetState, controller, state3, state4, 0)

    /**
     * Takes its arguments in the chooser's order and rearranges them into the shared fields, so
     * invoke can pass them back to chooserLambda3 in that same order.
     */
    constructor(
        sheetState: BottomSheetScaffoldState,
        state4: MutableState<*>,
        function: KFunction<*>,
        scope: CoroutineScope,
        state1: MutableState<*>,
        listState: LazyListState,
        extra: KFunction<*>,
        state3: MutableState<*>,
    ) : this(listState, state1, function, scope, sheetState, extra, state3, state4, 1)

    override fun invoke(
        composer: Composer?,
        i: Int
    ): Any? {

        // The else branch is reached for classId 1, and extra is cast to the nullable type of
        // whichever variant stored it.
        when (classId) {
            0 -> return searchLambda3A(
                listState, state1,
                function,
                scope,
                sheetState,
                extra as SoftwareKeyboardController?,
                state3,
                state4,
                composer as Composer, i
            )

            else -> return chooserLambda3(
                sheetState, state4,
                function,
                scope,
                state1,
                listState,
                extra as KFunction<*>?,
                state3,
                composer as Composer, i
            )
        }
    }
}
