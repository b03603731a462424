/*
 * Holds the thirteen captures of the banknotes scaffold content and, when invoked with a Composer
 * and changed flags, passes them to banknotesScaffoldContent in constructor order.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.domain.model.category.ReplacementCode
import net.torvitec.exchanger.domain.model.code.Code
import kotlin.reflect.KFunction

/** Composable content lambda of the banknotes scaffold. */
class BanknotesScreenLambda21(
    scaffoldState: BottomSheetScaffoldState,
    coroutineScope: CoroutineScope,
    primaryFunction: KFunction<*>,
    secondaryFunction: KFunction<*>,
    firstState: MutableState<*>,
    pullToRefreshState: PullToRefreshStateImpl,
    secondState: MutableState<*>,
    replacementCode: ReplacementCode,
    lazyListState: LazyListState,
    thirdState: MutableState<*>,
    code: Code,
    fourthState: MutableState<*>,
    fifthState: MutableState<*>
) : Function2<Any?, Any?, Any?> {
    val scaffoldState: BottomSheetScaffoldState = scaffoldState
    val coroutineScope: CoroutineScope = coroutineScope
    val primaryFunction: KFunction<*> = primaryFunction
    val secondaryFunction: KFunction<*> = secondaryFunction
    /**
     * The constructor demands a MutableState, but the field's type is the read-only State, which
     * offers no setter; the other state fields work the same way, and the pull-to-refresh field
     * takes the implementation but exposes only the PullToRefreshState interface.
     */
    val firstState: State<*> = firstState
    val pullToRefreshState: PullToRefreshState = pullToRefreshState
    val secondState: State<*> = secondState
    val replacementCode: ReplacementCode = replacementCode
    val lazyListState: LazyListState = lazyListState
    val thirdState: State<*> = thirdState
    val code: Code = code
    val fourthState: State<*> = fourthState
    val fifthState: State<*> = fifthState

    /**
     * Both arguments are cast without checks, so anything other than a Composer and an Int fails
     * at the cast before the content runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        return banknotesScaffoldContent(
            scaffoldState,
            coroutineScope,
            primaryFunction,
            secondaryFunction,
            firstState,
            pullToRefreshState,
            secondState,
            replacementCode,
            lazyListState,
            thirdState,
            code,
            fourthState,
            fifthState,
            composer,
            changed
        )
    }
}
