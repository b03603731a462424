/*
 * Maximum age allowed for series of the three shortest chart ranges.
 */
package net.torvitec.exchanger.domain.entity.chart

import java.time.Duration

data class ChartSeriesExpiry(
    val oneDay: Duration,
    val oneWeek: Duration,
    val oneMonth: Duration
)
