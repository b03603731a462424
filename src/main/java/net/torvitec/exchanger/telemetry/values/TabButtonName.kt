/*
 * Tab button identifiers for chart time ranges, declared from the shortest range (one day) up to
 * the maximum.
 */
package net.torvitec.exchanger.telemetry.values

@Suppress("EnumEntryName")
enum class TabButtonName {
    TimeRange_OneDay,
    TimeRange_FiveDay,
    TimeRange_OneMonth,
    TimeRange_SixMonth,
    TimeRange_OneYear,
    TimeRange_TenYear,
    TimeRange_Maximum
}
