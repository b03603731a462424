/*
 * Bundles a Density and a MutableState into a one-argument callback whose classId picks its work:
 * layout-position handlers for the banknotes screen and chart header, text-layout handlers for the
 * calculator, and a magnifier modifier whose size reports feed back into the same state. Every
 * branch works with the captured density and state, so the state's content type depends on which
 * classId built the object.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl
import androidx.compose.foundation.isPlatformMagnifierSupported
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda7`
import net.torvitec.exchanger.ui.feature.calculator.screen.onCalculatorResultTextLayout
import net.torvitec.exchanger.ui.feature.calculator.screen.onCalculatorTextLayout
import net.torvitec.exchanger.ui.feature.charts.component.onChartHeaderPositioned

/** Shared density-aware callback; [classId] selects which body runs. */
class BanknotesScreenLambda6(
    val density: Density,
    val state: MutableState<Any?>,
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val sizeState = state
                val coordinates = p1 as LayoutCoordinates
                onBanknotesLayoutPositioned(density, sizeState, coordinates)
            }
            // This branch returns a magnifier element, the bare Modifier or null rather than Unit,
            // so its caller receives a nullable result.
            1 -> {
                val sourceCenter = p1 as Function0<*>
                val sourceCenterProvider = `RoomDatabase$$ExternalSyntheticLambda7`(2, sourceCenter)
                // Size changes from the magnifier go to a sibling instance with classId 2 that
                // shares this density and state, so the measured size lands in the same state.
                val onSizeChanged = BanknotesScreenLambda6(density, state, 2)
                val magnifier: Any?
                if (isPlatformMagnifierSupported()) {
                    // API level 28 gets INSTANCE, and every other supported level gets INSTANCE$1.
                    val factory: PlatformMagnifierFactoryApi28Impl = if (Build.VERSION.SDK_INT == 28)
                        PlatformMagnifierFactoryApi28Impl.INSTANCE
                    else
                        PlatformMagnifierFactoryApi28Impl.`INSTANCE$1`
                    magnifier = if (isPlatformMagnifierSupported())
                        MagnifierElement(sourceCenterProvider, onSizeChanged, factory)
                    else
                        Modifier
                } else {
                    `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`.m("Magnifier is only supported on API level 28 and higher.")
                    // Without platform magnifier support the result is null rather than a
                    // modifier.
                    magnifier = null
                }
                magnifier
            }
            2 -> {
                // Converts the magnifier size from dp to pixels and stores it.
                val size = p1 as DpSize
                // Each dimension is rounded to whole pixels separately; for example, 100.dp by
                // 50.dp at density 2 gives IntSize(200, 100).
                state.value = IntSize(density.roundToPx(size.width), density.roundToPx(size.height))
                Unit
            }
            3 -> {
                val textState = state
                val result = p1 as TextLayoutResult
                onCalculatorTextLayout(density, textState, result)
            }
            4 -> {
                val textState = state
                val result = p1 as TextLayoutResult
                onCalculatorResultTextLayout(density, textState, result)
            }
            else -> {
                val headerState = state
                val coordinates = p1 as LayoutCoordinates
                onChartHeaderPositioned(density, headerState, coordinates)
            }
        }
    }
}
