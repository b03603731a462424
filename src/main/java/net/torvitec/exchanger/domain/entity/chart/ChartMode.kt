/*
 * Drawing style for a chart: a line or bars.
 */
package net.torvitec.exchanger.domain.entity.chart

enum class ChartMode {
    Line,
    Bar
}
