/*
 * Enumerates two chart styles, line and bar, carrying no extra data.
 */
package net.torvitec.exchanger.charts.model

enum class ChartMode {
    Line,
    Bar
}
