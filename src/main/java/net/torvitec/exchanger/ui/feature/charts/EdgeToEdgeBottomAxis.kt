/*
 * Draws a bottom axis for Vico cartesian charts whose layers and guidelines reach the chart's
 * edges. The base HorizontalAxis is given a null line, and this class keeps the line itself.
 * drawUnderLayers first lets the base class draw, using a start-axis rectangle stretched to x = 0,
 * and then paints the line clipped to this axis's bounds. updateLayerDimensions runs after the
 * base measurement and clears the horizontal paddings it set. The constructor is private, so
 * rememberBottom is the way to build an instance, and it caches the axis across recompositions.
 */
package net.torvitec.exchanger.ui.feature.charts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.patrykandpatrick.vico.compose.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.compose.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.compose.cartesian.axis.Axis
import com.patrykandpatrick.vico.compose.cartesian.axis.AxisDimensions
import com.patrykandpatrick.vico.compose.cartesian.axis.BaseAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisTickComponent
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.compose.cartesian.layer.MutableCartesianLayerDimensions
import com.patrykandpatrick.vico.compose.common.DashedShape
import com.patrykandpatrick.vico.compose.common.Fill
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.compose.common.component.LineComponent
import com.patrykandpatrick.vico.compose.common.component.TextComponent
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.data.ExtraStore

import java.util.Collections

/**
 * The tick position, line drawing order and title position are fixed here, and only the listed
 * parameters vary between instances. axisLine is kept privately because the base class gets null
 * for its line.
 */
class EdgeToEdgeBottomAxis private constructor(
    private val axisLine: LineComponent?,
    labelComponent: TextComponent?,
    labelRotationDegrees: Float,
    valueFormatter: CartesianValueFormatter,
    tickComponent: LineComponent?,
    tickLength: Dp,
    guidelineComponent: LineComponent?,
    itemPlacer: HorizontalAxis.ItemPlacer,
    size: BaseAxis.Size,
    titleComponent: TextComponent?,
    title: (ExtraStore) -> CharSequence?,
) : HorizontalAxis<Axis.Position.Horizontal.Bottom>(
    Axis.Position.Horizontal.Bottom,
    null,
    labelComponent,
    labelRotationDegrees,
    valueFormatter,
    tickComponent,
    tickLength,
    guidelineComponent,
    itemPlacer,
    size,
    titleComponent,
    title,
    BaseAxis.TickPosition.Outside,
    BaseAxis.LineDrawingOrder.UnderLayers,
    BaseAxis.TitlePosition.Side,
) {

    override fun drawUnderLayers(
        cartesianDrawingContext: CartesianDrawingContext,
        axisDimensions: Map<Axis.Position, AxisDimensions>,
    ) {
        // There is only an entry for the start vertical axis when the chart has one; otherwise the
        // base class receives the map unchanged.
        val startDims = axisDimensions[Axis.Position.Vertical.Start]
        if (startDims != null) {
            val startLineBounds = startDims.lineBounds
            val top = startLineBounds.top
            val right = startLineBounds.right
            val bottom = startLineBounds.bottom
            // Start-axis line bounds widened so that they begin at x = 0
            val modifiedStartDims = object : AxisDimensions {
                override val lineBounds: MutableRect = MutableRect(
                    left = 0f,
                    top = top,
                    right = right,
                    bottom = bottom
                )
            }
            // Only the start entry is replaced. The other axes' dimensions go through a copy made
            // by toMutableMap, so the caller's map is left unmodified.
            val modifiedAxisDimensions: Map<Axis.Position, AxisDimensions> = if (axisDimensions.isEmpty()) {
                Collections.singletonMap<Axis.Position, AxisDimensions>(Axis.Position.Vertical.Start, modifiedStartDims)
            } else {
                axisDimensions.toMutableMap().apply {
                    this[Axis.Position.Vertical.Start] = modifiedStartDims
                }
            }
            super.drawUnderLayers(cartesianDrawingContext, modifiedAxisDimensions)
        } else {
            super.drawUnderLayers(cartesianDrawingContext, axisDimensions)
        }
        // The line is drawn after the base pass, so it lies over whatever the base drew in this
        // call. With a null axisLine, nothing extra is drawn.
        axisLine?.let { line ->
            val canvas = cartesianDrawingContext.canvas
            // save and restore bracket the clip so that it does not affect later drawing on the
            // same canvas.
            canvas.save()
            // The right edge is Float.MAX_VALUE, so only the left, top and bottom of the axis
            // bounds limit the line.
            canvas.clipRect(bounds.left, bounds.top, Float.MAX_VALUE, bounds.bottom, ClipOp.Intersect)
            val thicknessPx = with(cartesianDrawingContext.density) { line.thickness.toPx() }
            // The centre is offset by half the thickness so that the line's top edge sits on
            // bounds.top. For example, a 1 dp line at density 2 is 2 px thick and is centred at
            // top + 1 px.
            line.drawHorizontal(
                cartesianDrawingContext,
                bounds.left,
                bounds.right,
                thicknessPx / 2f + bounds.top,
            )
            canvas.restore()
        }
    }

    /**
     * super runs first so that the base class can compute its margins. All four paddings,
     * zoom-scaled and fixed on each side, are then overwritten with zero so the layers start and
     * end flush with the edges.
     */
    override fun updateLayerDimensions(context: CartesianMeasuringContext, layerDimensions: MutableCartesianLayerDimensions) {
        super.updateLayerDimensions(context, layerDimensions)

        with(layerDimensions) {
            scalableStartPadding = 0f
            scalableEndPadding = 0f
            unscalableStartPadding = 0f
            unscalableEndPadding = 0f
        }
    }

    companion object {
        /**
         * Each default is a remembered value or component, so the remember keys stay equal across
         * recompositions and the same axis is returned until an argument changes. A title lambda
         * passed without remember would change the key on every recomposition and rebuild the
         * axis. The default guideline is a dashed line in the theme's line color with no stroke.
         */
        @Composable
        fun rememberBottom(
            axisLine: LineComponent? = rememberAxisLineComponent(),
            labelComponent: TextComponent? = rememberAxisLabelComponent(),
            labelRotationDegrees: Float = 0f,
            valueFormatter: CartesianValueFormatter = remember { CartesianValueFormatter.decimal() },
            tickComponent: LineComponent? = rememberAxisTickComponent(),
            tickLength: Dp = 4.dp,
            guidelineComponent: LineComponent? = rememberLineComponent(
                fill = Fill(vicoTheme.lineColor),
                shape = DashedShape(),
                strokeFill = Fill.Transparent,
                strokeThickness = 0.dp,
            ),
            itemPlacer: HorizontalAxis.ItemPlacer = remember {
                HorizontalAxis.ItemPlacer.aligned()
            },
            size: BaseAxis.Size = BaseAxis.Size.Auto(),
            titleComponent: TextComponent? = null,
            title: (ExtraStore) -> CharSequence? = remember { { null } },
        ): HorizontalAxis<Axis.Position.Horizontal.Bottom> = remember(
            axisLine,
            labelComponent,
            labelRotationDegrees,
            valueFormatter,
            tickComponent,
            tickLength,
            guidelineComponent,
            itemPlacer,
            size,
            titleComponent,
            title,
        ) {
            EdgeToEdgeBottomAxis(
                axisLine = axisLine,
                labelComponent = labelComponent,
                labelRotationDegrees = labelRotationDegrees,
                valueFormatter = valueFormatter,
                tickComponent = tickComponent,
                tickLength = tickLength,
                guidelineComponent = guidelineComponent,
                itemPlacer = itemPlacer,
                size = size,
                titleComponent = titleComponent,
                title = title,
            )
        }
    }
}
