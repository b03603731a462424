/*
 * Enumerates the seven chart time spans, from one day to maximum.
 */
package net.torvitec.exchanger.domain.charts

enum class ChartRange {
    OneDay,
    OneWeek,
    OneMonth,
    SixMonth,
    OneYear,
    FiveYear,
    Maximum,
}
