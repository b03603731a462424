/*
 * Places axis labels on a grid of x steps, spaced widely enough that the widest label, possibly
 * rotated, does not overlap its neighbour. Most calls go straight to Vico's aligned placer held in
 * delegate. Only getLabelValues and getHeightMeasurementLabelValues are computed here. Label
 * height is measured from twelve fixed month values rather than from the data, and which set is
 * used is chosen once at construction.
 */
package net.torvitec.exchanger.ui.feature.charts

import com.patrykandpatrick.vico.compose.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.compose.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.compose.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.CartesianLayerDimensions

import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneId

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.ranges.ClosedFloatingPointRange

internal class SpacedLabelItemPlacer(useMonthIndices: Boolean = false, angleDegrees: Float = 0f) :
    HorizontalAxis.ItemPlacer {

    private val delegate = HorizontalAxis.ItemPlacer.aligned()

    /**
     * This is the share of a label's width that lies along the x axis after rotating it by
     * angleDegrees: 1 at 0°, 0.5 at 60° and nearly 0 at 90°, where the skip count falls to its
     * minimum of 1.
     */
    private val horizontalFraction: Float = abs(cos(Math.toRadians(angleDegrees.toDouble()))).toFloat()

    private val monthIndices = (0..11).map { it.toDouble() }

    /**
     * Holds epoch seconds for noon on the 15th of each month of 2000 in the device's time zone,
     * with one value per month.
     */
    private val monthTimestamps = ZoneId.systemDefault().let { zoneId ->
        (Month.JANUARY.value..Month.DECEMBER.value).map { month ->
            LocalDateTime.of(2000, month, 15, 12, 0)
                .atZone(zoneId)
                .toEpochSecond()
                .toDouble()
        }
    }

    private val measurementValues = if (useMonthIndices) monthIndices else monthTimestamps

    override fun getEndLayerMargin(
        context: CartesianMeasuringContext,
        layerDimensions: CartesianLayerDimensions,
        tickThickness: Float,
        maxLabelWidth: Float,
    ): Float {
        return delegate.getEndLayerMargin(
            context,
            layerDimensions,
            tickThickness,
            maxLabelWidth
        )
    }

    override fun getFirstLabelValue(
        context: CartesianMeasuringContext,
        maxLabelWidth: Float,
    ): Double? {
        return delegate.getFirstLabelValue(context, maxLabelWidth)
    }

    /**
     * Ignores every argument and returns the same twelve values on each call.
     */
    override fun getHeightMeasurementLabelValues(
        context: CartesianMeasuringContext,
        layerDimensions: CartesianLayerDimensions,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float,
    ): List<Double> {
        return measurementValues
    }

    override fun getLabelValues(
        context: CartesianDrawingContext,
        visibleXRange: ClosedFloatingPointRange<Double>,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float,
    ): List<Double> {
        val xStep = context.ranges.xStep
        val xSpacing = context.layerDimensions.xSpacing
        // Gives the number of x steps between labels: the label's horizontal extent divided by the
        // pixel spacing of one step, rounded up and at least 1. For example, a 90 px label at 0°
        // with xSpacing 40 gives ceil(2.25) = 3, so every third step gets a label.
        val skipCount = maxOf(1L, ceil(maxLabelWidth * horizontalFraction / xSpacing).toLong())

        val floorFromStart = ((visibleXRange.start - fullXRange.start) / xStep).toLong()
        // Rounding down to a multiple of skipCount anchors the grid at fullXRange.start, so labels
        // keep the same x values while scrolling. For example, with start 0, xStep 1, visible
        // start 7.4 and skip 3: floor is 7, evenFloor is 6, and initial 6 lies before 7.4, so
        // labels begin at 9.
        val evenFloor = (floorFromStart / skipCount) * skipCount
        val initial = (evenFloor * xStep) + fullXRange.start
        val adjusted = if (initial < visibleXRange.start) initial + skipCount * xStep else initial
        // Half a step of slack at the end keeps a label on the last visible x despite
        // floating-point drift. The value equal to fullXRange.start is dropped, so the first x
        // never gets a label.
        return generateSequence(adjusted) { it + (skipCount * xStep) }
            .takeWhile { it <= visibleXRange.endInclusive + xStep * 0.5 }
            .filter { it != fullXRange.start }
            .toList()
    }

    override fun getLastLabelValue(
        context: CartesianMeasuringContext,
        maxLabelWidth: Float,
    ): Double? {
        return delegate.getLastLabelValue(context, maxLabelWidth)
    }

    override fun getLineValues(
        context: CartesianDrawingContext,
        visibleXRange: ClosedFloatingPointRange<Double>,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float,
    ): List<Double>? {
        return delegate.getLineValues(context, visibleXRange, fullXRange, maxLabelWidth)
    }

    override fun getShiftExtremeLines(context: CartesianDrawingContext): Boolean {
        return delegate.getShiftExtremeLines(context)
    }

    override fun getStartLayerMargin(
        context: CartesianMeasuringContext,
        layerDimensions: CartesianLayerDimensions,
        tickThickness: Float,
        maxLabelWidth: Float,
    ): Float {
        return delegate.getStartLayerMargin(
            context,
            layerDimensions,
            tickThickness,
            maxLabelWidth
        )
    }

    override fun getWidthMeasurementLabelValues(
        context: CartesianMeasuringContext,
        layerDimensions: CartesianLayerDimensions,
        fullXRange: ClosedFloatingPointRange<Double>,
    ): List<Double> {
        return delegate.getWidthMeasurementLabelValues(context, layerDimensions, fullXRange)
    }
}
