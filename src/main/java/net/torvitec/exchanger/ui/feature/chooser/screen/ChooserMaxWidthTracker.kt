/*
 * Layout callback that converts each measured width from pixels to Dp and keeps the widest so far
 * in shared state.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class ChooserMaxWidthTracker(
    private val density: Density,
    private val maxWidth: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        with(density) {
            val size = coordinates.size.width.toDp()
            // The stored value only grows: measuring 80dp, then 60dp, leaves 80dp.
            if (size > maxWidth.value) maxWidth.value = size
        }
    }
}
