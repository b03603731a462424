/*
 * Supplies an item placer that forwards every decision to Vico's aligned placer except the values
 * used to measure label height, which are a fixed list of twelve numbers. With dateDifferent true
 * these are month indices 0 to 11. Otherwise they are epoch seconds for noon on the 15th of each
 * month of 2000 in the system time zone. The axis height thus depends on how the formatter renders
 * those twelve values, not on the data range. Both lists are built once per instance, whichever
 * one is chosen.
 */
package net.torvitec.exchanger.ui.feature.charts

import com.patrykandpatrick.vico.compose.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.compose.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.compose.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.CartesianLayerDimensions
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneId
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Item placer that delegates to [AlignedHorizontalAxisItemPlacer], except that label heights are
 * measured against one fixed value per month: either the month indices 0..11 or the epoch seconds
 * of the middle of each month.
 */
internal class VariableMonthLengthItemPlace(
    dateDifferent: Boolean = false,
) : HorizontalAxis.ItemPlacer {

    private val delegate = HorizontalAxis.ItemPlacer.aligned()

    private val monthIndices = (0..11).map { it.toDouble() }

    // Noon on the 15th of every month of 2000, in the system time zone.
    private val monthTimestamps = (Month.JANUARY.value..Month.DECEMBER.value).map { month ->
        val monthDate = LocalDateTime.of(2000, month, 15, 12, 0)
        // The zone is read when the instance is built, so a later change of the device zone does
        // not alter these values.
        val zoneId = ZoneId.systemDefault()
        monthDate.atZone(zoneId).toEpochSecond().toDouble()
    }

    /**
     * Chosen once at construction; the flag cannot change afterwards.
     */
    private val measurementValues = if (dateDifferent) monthIndices else monthTimestamps

    override fun getEndLayerMargin(
        context: CartesianMeasuringContext,
        dimensions: CartesianLayerDimensions,
        maxLabelWidth: Float,
        tickThickness: Float,
    ): Float = delegate.getEndLayerMargin(context, dimensions, maxLabelWidth, tickThickness)

    override fun getFirstLabelValue(context: CartesianMeasuringContext, maxLabelWidth: Float): Double? = delegate.getFirstLabelValue(context, maxLabelWidth)

    /**
     * Ignores the context, dimensions, range and label width, returning the same twelve values on
     * every call.
     */
    override fun getHeightMeasurementLabelValues(context: CartesianMeasuringContext, dimensions: CartesianLayerDimensions, fullXRange: ClosedFloatingPointRange<Double>, maxLabelWidth: Float): List<Double> = measurementValues

    override fun getLabelValues(context: CartesianDrawingContext, visibleXRange: ClosedFloatingPointRange<Double>, fullXRange: ClosedFloatingPointRange<Double>, maxLabelWidth: Float): List<Double> = delegate.getLabelValues(context, visibleXRange, fullXRange, maxLabelWidth)

    override fun getLastLabelValue(context: CartesianMeasuringContext, maxLabelWidth: Float): Double? = delegate.getLastLabelValue(context, maxLabelWidth)

    override fun getLineValues(context: CartesianDrawingContext, visibleXRange: ClosedFloatingPointRange<Double>, fullXRange: ClosedFloatingPointRange<Double>, maxLabelWidth: Float): List<Double>? = delegate.getLineValues(context, visibleXRange, fullXRange, maxLabelWidth)

    override fun getShiftExtremeLines(context: CartesianDrawingContext): Boolean = delegate.getShiftExtremeLines(context)

    override fun getStartLayerMargin(context: CartesianMeasuringContext, dimensions: CartesianLayerDimensions, maxLabelWidth: Float, tickThickness: Float): Float = delegate.getStartLayerMargin(context, dimensions, maxLabelWidth, tickThickness)

    /**
     * Width is still measured by the delegate over the full range, so width and height come from
     * different value sets.
     */
    override fun getWidthMeasurementLabelValues(context: CartesianMeasuringContext, dimensions: CartesianLayerDimensions, fullXRange: ClosedFloatingPointRange<Double>): List<Double> = delegate.getWidthMeasurementLabelValues(context, dimensions, fullXRange)
}
