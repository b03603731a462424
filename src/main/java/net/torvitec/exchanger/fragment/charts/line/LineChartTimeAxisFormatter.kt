/*
 * Formats X axis labels by adding the shared offset back to the relative seconds and rendering the
 * resulting epoch milliseconds as a date.
 */
package net.torvitec.exchanger.fragment.charts.line

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DateFormat
import java.util.Date

class LineChartTimeAxisFormatter(private val format: DateFormat, private val offset: Long): ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val timestamp = (value.toLong() + offset) * 1000
        return format.format(Date(timestamp))
    }
}
