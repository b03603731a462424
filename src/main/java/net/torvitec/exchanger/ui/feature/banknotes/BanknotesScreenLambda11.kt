/*
 * Packs up to eight captured values into one three-argument function object whose classId picks
 * among three composable bodies: the banknotes box content, a chart host that falls back to a
 * placeholder, and a settings display item. Each secondary constructor fixes the classId and the
 * slot order its captures are stored in, and invoke casts the same slots back before calling the
 * body, so a constructor and its branch must agree. The three call arguments are the receiver
 * scope, the Composer and the changed-flags Int.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import com.patrykandpatrick.vico.compose.cartesian.CartesianChart
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHostImpl
import com.patrykandpatrick.vico.compose.cartesian.VicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartRanges
import com.patrykandpatrick.vico.compose.common.data.ExtraStore
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.domain.model.category.ReplacementCode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel
import net.torvitec.exchanger.ui.feature.settings.screen.settingsDisplayItem

/** Shared three-argument lambda; [classId] selects which body runs. */
class BanknotesScreenLambda11 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Settings item, classId 2: the first State goes into the third slot, and the view model,
     * format and mode move to slots four to six; the else branch reads them back in that layout.
     */
    constructor(
        values: PaddingValues,
        style: TextStyle,
        model: SettingsViewModel,
        format: TimeFormat,
        mode: DigitGroupingMode,
        state: State<*>,
        state1: State<*>,
        state2: State<*>
    ) : this(2, values, style, state, model, format, mode, state1, state2)

    /**
     * Chart host, classId 1: previousModel, extraStore and placeholder fill slots four to six, and
     * zoomState and ranges land in seven and eight, matching the reads in branch 1.
     */
    constructor(
        model: CartesianChartModel?,
        chart: CartesianChart,
        scrollState: VicoScrollState,
        zoomState: VicoZoomState,
        ranges: CartesianChartRanges,
        previousModel: CartesianChartModel?,
        extraStore: ExtraStore,
        placeholder: Function3<BoxScope, Composer, Int, Any?>
    ) : this(1, model, chart, scrollState, previousModel, extraStore, placeholder, zoomState, ranges)

    /**
     * Banknotes box, classId 0: captures are stored in parameter order and passed back in that
     * order.
     */
    constructor(
        code: ReplacementCode,
        state: LazyListState,
        state1: State<*>,
        code1: Code,
        scope: CoroutineScope,
        scaffoldState: BottomSheetScaffoldState,
        state3: State<*>,
        state4: State<*>
    ) : this(0, code, state, state1, code1, scope, scaffoldState, state3, state4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The primary constructor is private and the three secondary constructors pass only 0, 1
        // or 2, so the else branch is reached just by the settings constructor.
        return when (classId) {
            0 -> banknotesBoxContent(
                first as ReplacementCode,
                second as LazyListState,
                third as State<*>,
                fourth as Code,
                fifth as CoroutineScope,
                sixth as BottomSheetScaffoldState,
                seventh as State<*>,
                eighth as State<*>,
                p1 as BoxScope,
                p2 as Composer,
                p3 as Int
            )
            1 -> {
                val model = first as CartesianChartModel?
                val chart = second as CartesianChart
                val scrollState = third as VicoScrollState
                val zoomState = seventh as VicoZoomState
                val ranges = eighth as CartesianChartRanges
                val previousModel = fourth as CartesianChartModel?
                val extraStore = fifth as ExtraStore
                val placeholder = sixth as Function3<BoxScope, Composer, Int, Any?>
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit under mask 6 is set, one is filled in from
                // composer.changed(scope): 4 if it reports a change, else 2; for example, changed
                // 0 with an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The body runs unless the bits under 0x13 equal exactly 18; for example, changed
                // 2 gives 2 and runs, while changed 18 lets the composer skip to the group end.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Draws the chart once a model exists, otherwise the placeholder content.
                    if (model != null) {
                        // Chart and placeholder each sit in their own replace group with a
                        // distinct key, so switching between them replaces the group's content
                        // instead of reusing its slots.
                        composer.startReplaceGroup(-763752189)
                        CartesianChartHostImpl(
                            chart,
                            model,
                            scrollState,
                            zoomState,
                            ranges,
                            previousModel,
                            extraStore,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-763578186)
                        // Only the bits under 0xe are forwarded to the placeholder; for example,
                        // changed 6 passes 6 and changed 19 passes 2.
                        placeholder.invoke(scope, composer, changed and 0xe)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> settingsDisplayItem(
                first as PaddingValues,
                second as TextStyle,
                fourth as SettingsViewModel,
                fifth as TimeFormat,
                sixth as DigitGroupingMode,
                third as State<*>,
                seventh as State<*>,
                eighth as State<*>,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int
            )
        }
    }
}
