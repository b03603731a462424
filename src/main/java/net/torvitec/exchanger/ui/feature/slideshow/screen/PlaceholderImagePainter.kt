/*
 * Fills the whole draw area with one solid colour and reports a fixed 220 by 100 intrinsic size,
 * which sets its aspect ratio when measured.
 */
package net.torvitec.exchanger.ui.feature.slideshow.screen

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal class PlaceholderImagePainter(
    private val placeholderColour: Color
) : Painter() {

    override val intrinsicSize: Size = Size(220f, 100f)

    override fun DrawScope.onDraw() {
        drawRect(placeholderColour)
    }
}
