/*
 * Formatted strings shown in a chart marker; `Blank` holds three empty strings.
 */
package net.torvitec.exchanger.fragment.charts

data class ChartMarkerData(val timestamp: String, val value: String, val change: String) {
    companion object {
        val Blank = ChartMarkerData("", "", "")
    }
}
