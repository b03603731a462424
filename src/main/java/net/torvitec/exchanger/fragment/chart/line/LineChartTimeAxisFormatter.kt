/*
 * Turns an X value, seconds since the first point, back into epoch time and formats it as an axis
 * label.
 */
package net.torvitec.exchanger.fragment.chart.line

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormat
import java.util.Date

class LineChartTimeAxisFormatter(private val format: DateFormat, private val offset: Long) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return format.format(Date((offset + value.toLong()) * 1000))
    }
}
