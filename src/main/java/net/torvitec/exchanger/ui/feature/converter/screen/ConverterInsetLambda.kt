/*
 * Returns on demand the Int from topInsetPx when kind is 0, or from bottomInsetPx for any other
 * kind; both receive the captured insets and density.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density

// Inset size provider; kind selects which edge is measured.
class ConverterInsetLambda(
    val insets: WindowInsets,
    val density: Density,
    val kind: Int,
) : Function0<Int> {

    override fun invoke(): Int =
        when (kind) {
            0 -> topInsetPx(insets, density)
            else -> bottomInsetPx(insets, density)
        }
}
