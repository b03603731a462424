/*
 * Enumerates seven ranges; findRanges returns matches in this declaration order.
 */
package net.torvitec.exchanger.charts.model

enum class ChartRange {
    OneDay,
    OneWeek,
    OneMonth,
    SixMonth,
    OneYear,
    FiveYear,
    Maximum
}
