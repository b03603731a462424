/*
 * Writes each marker reading into three text views, reading the pair at emit time so the value
 * label names whichever pair is current.
 */
package net.torvitec.exchanger.fragment.chart

import android.widget.TextView

import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.infrastructure.CodeHelper

class ChartMarkerCollector(
        private val fragment: ChartFragment,
        private val markerValue: TextView,
        private val markerPercent: TextView,
        private val markerTimestamp: TextView
) : FlowCollector<ChartMarkerData> {

    override suspend fun emit(data: ChartMarkerData) {
        val pair = fragment.chartViewModel.pair.value

        // An empty value blanks the label entirely instead of printing the base and quote codes
        // around nothing; otherwise the label reads one unit of base equals the value in quote,
        // with a trailing space.
        markerValue.text = if (data.value.isEmpty()) ""
                           else "1 ${CodeHelper.toDisplay(pair.base)} = ${data.value} ${CodeHelper.toDisplay(pair.quote)} "
        markerPercent.text = data.change
        markerTimestamp.text = data.timestamp
    }
}
