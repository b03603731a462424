/*
 * Formats x-axis values as dates by treating each value as an index into the timestamps list,
 * matching bars placed at their list index.
 */
package net.torvitec.exchanger.fragment.charts.bar

import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DateFormat
import java.util.Date

class BarChartTimeAxisFormatter(
    private val format: DateFormat,
    private val timestamps: List<Long>
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Truncation maps both 2.0f and 2.7f to index 2. A negative or too-large index makes the
        // list access throw.
        val index = value.toInt()
        val item = try {
            timestamps[index]
        } catch (exception: Exception) {
            // A value without a matching timestamp is reported and gets an empty label
            FirebaseCrashlytics.getInstance().recordException(exception)
            return ""
        }

        val date = Date(item)
        return format.format(date)
    }
}
