/*
 * Captures every value the converter screen content needs and replays them into
 * converterScreenContent when Compose invokes it with a composer and change bits. The screen's
 * state holders are stored as MutableState but handed on as read-only State. The scaffold state,
 * scope, view model, refresh action, pull-to-refresh state, focus manager, pair, insets, density,
 * locale and time format pass through unchanged.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import java.util.Locale
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel

// Composable content of the converter screen with all of its captured values.
class ConverterScreenContentLambda(
    val scaffoldState: BottomSheetScaffoldState,
    val scope: CoroutineScope,
    val model: ConverterViewModel,
    val uiState: MutableState<*>,
    val refreshAction: KFunction<*>,
    val pullToRefreshState: PullToRefreshState,
    val refreshingState: MutableState<*>,
    val messageState: MutableState<*>,
    val focusManager: FocusManager,
    val pair: CodePair,
    val insets: WindowInsets,
    val density: Density,
    val locale: Locale,
    val baseAmountState: MutableState<*>,
    val quoteAmountState: MutableState<*>,
    val baseRateState: MutableState<*>,
    val quoteRateState: MutableState<*>,
    val timeFormat: TimeFormat,
    val timestampState: MutableState<*>,
    val menuState: MutableState<*>,
    val chooserState: MutableState<*>,
    val sheetState: MutableState<*>,
) : Function2<Composer, Int, Any?> {

    /**
     * Each argument keeps the position of its field, and casting MutableState to State always
     * succeeds because MutableState extends State. The composer and changed bits go last, after
     * all captured values.
     */
    override fun invoke(composer: Composer, changed: Int): Any? =
        converterScreenContent(
            scaffoldState,
            scope,
            model,
            uiState as State<*>,
            refreshAction,
            pullToRefreshState,
            refreshingState as State<*>,
            messageState as State<*>,
            focusManager,
            pair,
            insets,
            density,
            locale,
            baseAmountState as State<*>,
            quoteAmountState as State<*>,
            baseRateState as State<*>,
            quoteRateState as State<*>,
            timeFormat,
            timestampState as State<*>,
            menuState as State<*>,
            chooserState as State<*>,
            sheetState as State<*>,
            composer,
            changed,
        )
}
