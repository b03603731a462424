/*
 * Subclasses Vico's TextComponent so chart labels are drawn by the base class with the caller's
 * horizontal alignment and size limits replaced. The constructor forwards its styling parameters
 * unchanged to the base class, and the composable factory in the companion supplies remembered
 * instances.
 */
package net.torvitec.exchanger.ui.feature.charts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import com.patrykandpatrick.vico.compose.common.DrawingContext
import com.patrykandpatrick.vico.compose.common.Insets
import com.patrykandpatrick.vico.compose.common.Position
import com.patrykandpatrick.vico.compose.common.component.Component
import com.patrykandpatrick.vico.compose.common.component.TextComponent
import com.patrykandpatrick.vico.compose.common.component.TextComponent.MinWidth

/**
 * Text component that draws its text anchored at the start and ignores the width and height
 * limits proposed by the caller.
 */
class UnboundedWidthTextComponent(
    style: TextStyle = TextStyle.Default,
    lineCount: Int = 1,
    padding: Insets = Insets(),
    margins: Insets = Insets(),
    background: Component? = null,
    minWidth: MinWidth = MinWidth.fixed(),
) : TextComponent(
    textStyle = style,
    lineCount = lineCount,
    padding = padding,
    margins = margins,
    background = background,
    minWidth = minWidth,
) {

    /**
     * The caller's horizontalPosition, maxWidth and maxHeight are ignored, while x, y, vertical
     * position and rotation pass through, so a request for Center with maxWidth 80 still draws
     * from x with a 10,000 limit.
     */
    override fun draw(
        context: DrawingContext,
        text: CharSequence,
        x: Float,
        y: Float,
        horizontalPosition: Position.Horizontal,
        verticalPosition: Position.Vertical,
        maxWidth: Int,
        maxHeight: Int,
        rotationDegrees: Float,
    ) {
        super.draw(
            context = context,
            text = text,
            x = x,
            y = y,
            // Always anchor the label on its first letter, whatever position was requested.
            horizontalPosition = Position.Horizontal.Start,
            verticalPosition = verticalPosition,
            maxWidth = UNCONSTRAINED_WIDTH,
            maxHeight = UNCONSTRAINED_WIDTH,
            rotationDegrees = rotationDegrees,
        )
    }

    companion object {
        /**
         * Passed as both the width and height limit.
         */
        private const val UNCONSTRAINED_WIDTH = 10_000

        /**
         * Keyed on style, so recompositions reuse one instance until the style changes; other
         * parameters keep their defaults, such as one line and no padding.
         */
        @Composable
        fun rememberLabel(style: TextStyle): UnboundedWidthTextComponent =
            remember(style) { UnboundedWidthTextComponent(style = style) }
    }
}
