/*
 * Time spans a chart can cover, from one day up to maximum.
 */
package net.torvitec.exchanger.domain.entity.chart

enum class ChartRange {
    OneDay,
    OneWeek,
    OneMonth,
    SixMonth,
    OneYear,
    FiveYear,
    Maximum
}
