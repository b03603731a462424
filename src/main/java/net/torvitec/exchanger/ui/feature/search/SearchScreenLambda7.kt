/*
 * Holds everything the search screen's padded content needs and hands it to searchLambda7 when
 * invoked with the content padding. That includes navigation, the coroutine scope, sheet state,
 * focus requester, keyboard controller, list state, localized resources, and several states and
 * function references. Unlike the other callbacks here, it has no selector and always calls the
 * same function.
 */
package net.torvitec.exchanger.ui.feature.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.localization.AppSearchResources
import net.torvitec.exchanger.ui.navigation.AppNavigation

internal class SearchScreenLambda7(
    private val navigation: AppNavigation,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val state1: MutableState<*>,
    private val requester: FocusRequester,
    private val function: KFunction<*>,
    private val resources: AppSearchResources,
    private val listState: LazyListState,
    private val state3: MutableState<*>,
    private val function1: KFunction<*>,
    private val controller: SoftwareKeyboardController,
    private val state4: MutableState<*>,
    private val state5: MutableState<*>,
) : (PaddingValues?, Composer?, Int) -> Any? {
    override fun invoke(
        values: PaddingValues?,
        composer: Composer?,
        changed: Int
    ): Any? {
        // Arguments follow the constructor order, with the padding and the composer change flags
        // appended last; the padding is cast to non-null, so a null value throws here.
        return searchLambda7(
            navigation,
            scope,
            sheetState,
            state1,
            requester,
            function,
            resources,
            listState,
            state3,
            function1,
            controller,
            state4,
            state5,
            values as PaddingValues,
            composer, changed,
        )
    }
}
