/*
 * Passes each marker value from the chart view model to a ChartMarkerUpdater bound to the three
 * marker text views, suspending while collection runs.
 */
package net.torvitec.exchanger.fragment.chart

import android.widget.TextView

private suspend fun ChartFragment.collectChartMarker(markerValue: TextView, markerPercent: TextView, markerTimestamp: TextView) {
    chartViewModel
        .marker
        .collect(ChartMarkerUpdater(this, markerValue, markerPercent, markerTimestamp))
}
