/*
 * Defines a bottom horizontal axis for Vico charts whose height is measured over the data range
 * widened by the layer's start and end padding. getHeight converts that padding to x units through
 * computeFullXRange. It then asks the base axis for the tallest label over the widened range and
 * adds the title, line and tick sizes. Finally it caps the total at half the canvas height and
 * raises it to the configured minimum. Instances are built only through the composable
 * rememberBottom, which keeps one axis per set of arguments.
 */
package net.torvitec.exchanger.ui.feature.charts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.compose.cartesian.axis.AlignedHorizontalAxisItemPlacer
import com.patrykandpatrick.vico.compose.cartesian.axis.Axis
import com.patrykandpatrick.vico.compose.cartesian.axis.BaseAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisTickComponent
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.compose.cartesian.layer.CartesianLayerDimensions
import com.patrykandpatrick.vico.compose.cartesian.layer.MutableCartesianLayerDimensions
import com.patrykandpatrick.vico.compose.common.DashedShape
import com.patrykandpatrick.vico.compose.common.Fill
import com.patrykandpatrick.vico.compose.common.component.LineComponent
import com.patrykandpatrick.vico.compose.common.component.TextComponent
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.data.ExtraStore
import com.patrykandpatrick.vico.compose.common.vicoTheme

/**
 * Bottom [HorizontalAxis] whose [getHeight] measures the labels across the full x-range of the
 * layer, including its start and end padding, rather than only the visible range.
 */
internal class UncappedBottomAxis private constructor(
    line: LineComponent?,
    label: TextComponent?,
    labelRotationDegrees: Float,
    valueFormatter: CartesianValueFormatter,
    tick: LineComponent?,
    tickLength: Dp,
    guideline: LineComponent?,
    itemPlacer: HorizontalAxis.ItemPlacer,
    size: BaseAxis.Size,
    titleComponent: TextComponent?,
    title: (ExtraStore) -> CharSequence?,
) : HorizontalAxis(
    position = Axis.Position.Horizontal.Bottom,
    line = line,
    label = label,
    labelRotationDegrees = labelRotationDegrees,
    valueFormatter = valueFormatter,
    tick = tick,
    tickLength = tickLength,
    guideline = guideline,
    itemPlacer = itemPlacer,
    size = size,
    titleComponent = titleComponent,
    title = title,
) {
    /**
     * Widens the model's [minX, maxX] by the layer's start and end padding, converted to x units.
     */
    private fun computeFullXRange(
        context: CartesianMeasuringContext,
        dimensions: CartesianLayerDimensions,
    ): ClosedFloatingPointRange<Double> = with(context) {
        // The cast assumes the caller passes the mutable implementation; any other
        // CartesianLayerDimensions makes it throw ClassCastException.
        val layerDims = dimensions as MutableCartesianLayerDimensions
        // Padding in pixels divided by pixels per step gives steps, and steps times xStep gives x
        // units: with minX 0, startPadding 20, xSpacing 40 and xStep 1, dataMinX is 0 - 20 / 40 *
        // 1 = -0.5.
        val dataMinX = ranges.minX - layerDims.startPadding / layerDims.xSpacing * ranges.xStep
        // Both end paddings count, so with maxX 10, scalable 8 px and unscalable 12 px, xSpacing
        // 40 and xStep 1, dataMaxX is 10 + 20 / 40 * 1 = 10.5.
        val dataMaxX =
            ranges.maxX +
                (layerDims.scalableEndPadding + layerDims.unscalableEndPadding) /
                layerDims.xSpacing *
                ranges.xStep
        dataMinX..dataMaxX
    }

    override fun getHeight(
        context: CartesianMeasuringContext,
        dimensions: CartesianLayerDimensions,
        maxLabelWidth: Float,
    ): Float {
        // Copied to a local so the smart cast below lets size.min be read.
        val size = size
        // Only automatic sizing is supported; any other Size makes measurement throw.
        if (size !is BaseAxis.Size.Auto) {
            throw IllegalStateException("`size` is not an instance of `BaseAxis.Size.Auto`.")
        }
        return with(context) {
            val fullRange = computeFullXRange(context, dimensions)
            // The widened range is passed in place of the visible one, and a missing title or
            // missing title component adds 0.
            val labelHeight = getMaxLabelHeight(context, dimensions, fullRange, maxLabelWidth) +
                (title(model.extraStore)?.let { titleComponent?.getHeight(context, it, bounds.width.toInt()) }
                    ?: 0f)
            // Example: a canvas height of 300 gives a cap of 150, so a resolved 180 becomes 150; a
            // size.min of 160 px then lifts it to 160, so the minimum wins over the half-canvas
            // cap.
            val resolvedHeight = labelHeight + getLineThickness(context) + getTickLength(context)
            // The axis never takes more than half of the canvas height.
            val maxSize = canvasSize.height / 2
            (if (resolvedHeight > maxSize) maxSize else resolvedHeight)
                .coerceIn(size.min.pixels, Dp.Infinity.pixels)
        }
    }

    companion object {
        /**
         * The axis is remembered with every argument as a key, so a new instance is created
         * whenever any of them changes. The defaults are themselves remembered, so they do not
         * force recreation on each recomposition.
         */
        @Composable
        fun rememberBottom(
            line: LineComponent? = rememberAxisLineComponent(),
            label: TextComponent? = rememberAxisLabelComponent(),
            labelRotationDegrees: Float = 0f,
            valueFormatter: CartesianValueFormatter = remember { CartesianValueFormatter.Decimal(2, ".", "", "", "") },
            tick: LineComponent? = rememberAxisTickComponent(),
            tickLength: Dp = 4.dp,
            guideline: LineComponent? =
                rememberLineComponent(
                    fill = Fill(vicoTheme.lineColor),
                    shape = DashedShape(),
                ),
            itemPlacer: HorizontalAxis.ItemPlacer =
                remember { AlignedHorizontalAxisItemPlacer() },
            size: BaseAxis.Size = BaseAxis.Size.Auto(),
            titleComponent: TextComponent? = null,
            title: (ExtraStore) -> CharSequence? = remember { { _ -> null } },
        ): HorizontalAxis =
            remember(
                line,
                label,
                labelRotationDegrees,
                valueFormatter,
                tick,
                tickLength,
                guideline,
                itemPlacer,
                size,
                titleComponent,
                title,
            ) {
                // The constructor is private, so this call is the only way to create the axis, and
                // its position is always the bottom.
                UncappedBottomAxis(
                    line = line,
                    label = label,
                    labelRotationDegrees = labelRotationDegrees,
                    valueFormatter = valueFormatter,
                    tick = tick,
                    tickLength = tickLength,
                    guideline = guideline,
                    itemPlacer = itemPlacer,
                    size = size,
                    titleComponent = titleComponent,
                    title = title,
                )
            }
    }
}
