/*
 * Labels the x axis by treating each axis value as a bar index into the timestamps list and
 * formatting that entry as a date.
 */
package net.torvitec.exchanger.fragment.chart.bar

import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.DateFormat
import java.util.Date

class BarChartTimeAxisFormatter(
    private val format: DateFormat,
    private val timestamps: List<Long>
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val timestamp = try {
            // A fractional value is truncated toward zero. An index outside the list is recorded
            // with Crashlytics and gives an empty label rather than failing the render.
            timestamps[value.toInt()]
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return ""
        }

        return format.format(Date(timestamp))
    }
}
