package net.torvitec.exchanger.ui.feature.charts.screen

import com.patrykandpatrick.vico.compose.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.marker.LineCartesianLayerMarkerTarget

// Copy of a line marker target with every point moved to the given canvas y
class ShiftedLineMarkerTarget(target: CartesianMarker.Target, shift: Float) : LineCartesianLayerMarkerTarget {

    override val x: Double = target.x

    override val canvasX: Float = target.canvasX

    /**
     * The target must be a LineCartesianLayerMarkerTarget or this cast throws. Each point keeps
     * its entry and color.
     */
    override val points: List<LineCartesianLayerMarkerTarget.Point> =
        (target as LineCartesianLayerMarkerTarget).points.map { point ->
            LineCartesianLayerMarkerTarget.Point(point.entry, shift, point.color)
        }
}
