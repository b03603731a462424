/*
 * Thins daily datestamped values for long chart ranges while keeping their input order. toWeekly
 * keeps Fridays plus the final value. toMonthly keeps the last value seen in each calendar month.
 */
package net.torvitec.exchanger.charts.source.currencylayer

import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DatestampValueFilter {

    fun toWeekly(values: List<DatestampValue>): List<DatestampValue> {
        // The final value is kept even if it is not a Friday, so the series reaches the latest
        // date.
        val last = if (values.isEmpty()) null else values.last()

        val filtered = arrayListOf<DatestampValue>()
        values.forEach { value ->
            val dateTime = DateTime.parse(value.datestamp, parseFormat)
            // Joda numbers weekdays from Monday as 1, so 5 is Friday.
            if (dateTime.dayOfWeek == friday || value === last) {
                filtered.add(value)
            }
        }

        return filtered
    }

    fun toMonthly(values: List<DatestampValue>): List<DatestampValue> {
        val groups = linkedMapOf<String, ArrayList<DatestampValue>>()
        values.forEach { value ->
            val monthOnly = value.datestamp.substring(0, 7) // YYYY-MM
            val group = groups.getOrPut(monthOnly, { arrayListOf() })
            group.add(value)
        }

        // The linked map keeps months in the order they were first seen. For a month holding three
        // values, only the third is returned.
        return groups.map { (_, v) -> v.last() }
    }

    private val parseFormat = DateTimeFormat.forPattern("yyyy-MM-dd")
    private val friday = 5
}
