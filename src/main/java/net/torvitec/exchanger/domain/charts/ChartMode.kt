/*
 * Selects whether a chart is drawn as a line or as bars.
 */
package net.torvitec.exchanger.domain.charts

enum class ChartMode {
    Line,
    Bar,
}
