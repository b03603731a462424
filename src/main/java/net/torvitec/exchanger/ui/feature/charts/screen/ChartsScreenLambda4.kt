/*
 * Holds every value the charts screen content needs, captured once, and replays them on each
 * composition call. Invoke only casts the composer and the change-flag integer and forwards
 * everything, adding no logic of its own, so its result is whatever chartsScreenContent returns.
 */
package net.torvitec.exchanger.ui.feature.charts.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.ui.feature.charts.ChartsViewModel
import java.util.Locale
import kotlin.reflect.KFunction

// Composable content of the charts screen, called with the composer and its change flags
class ChartsScreenLambda4(
    val sheetState: BottomSheetScaffoldState,
    val scope: CoroutineScope,
    val viewModel: ChartsViewModel,
    val firstState: State<*>,
    val firstFunction: KFunction<*>,
    val pullToRefreshState: PullToRefreshState,
    val secondState: State<*>,
    val pair: CodePair,
    val flag: Boolean,
    val secondFunction: KFunction<*>,
    val thirdState: State<*>,
    val fourthState: State<*>,
    val fifthState: MutableState<*>,
    val sixthState: State<*>,
    val seventhState: State<*>,
    val eighthState: State<*>,
    val ninthState: State<*>,
    val locale: Locale,
    val tenthState: State<*>,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as Composer
        val intValue = changedValue as Int
        // Arguments are passed by position in constructor order. Most states share the type
        // State<*>, so swapping two of them still compiles but hands the wrong state to the
        // content. The composer and flags must stay last.
        return chartsScreenContent(
            sheetState, scope, viewModel, firstState, firstFunction, pullToRefreshState, secondState, pair, flag,
            secondFunction, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState,
            locale, tenthState, composer, intValue,
        )
    }
}
