/*
 * Carries the three preformatted strings shown for a chart marker, plus one shared blank instance.
 */
package net.torvitec.exchanger.fragment.chart

data class ChartMarkerData(
    val timestamp: String,
    val value: String,
    val change: String) {

    companion object {
        val blank = ChartMarkerData("", "", "")
    }
}
