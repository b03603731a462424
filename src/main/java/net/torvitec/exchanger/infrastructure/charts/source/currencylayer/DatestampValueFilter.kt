/*
 * Thins daily datestamped values for the long chart ranges and keeps their input order.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue

class DatestampValueFilter {

    private val parseFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Keeps Friday entries plus the final entry, matched by identity. For example, Thu, Fri, Mon
     * yields Fri and Mon. Empty input gives an empty list.
     */
    fun toWeekly(values: List<DatestampValue>): List<DatestampValue> {
        //Store always the last value
        val latestDatestampValue = if (values.isEmpty()) null else values.last()
        return values.map { value ->
            val dayOfWeek = LocalDate.parse(value.datestamp, parseFormat).dayOfWeek
            when (dayOfWeek) {
                DayOfWeek.FRIDAY -> value
                else -> if (value === latestDatestampValue) value else null
            }
        }.filterNotNull()
    }

    fun toMonthly(values: List<DatestampValue>): List<DatestampValue> {
        // Groups on the yyyy-MM prefix and keeps the last entry of each month, so 2020-01-15,
        // 2020-01-31, 2020-02-28 yields 2020-01-31 and 2020-02-28.
        return values.groupBy { it.datestamp.substring(0, 7) }.values.map { it.last() }
    }
}
