package net.torvitec.exchanger.domain.model.chart

import java.time.Duration

/*
    How long a chart series stays fresh, for each of the short chart ranges.
 */
data class ChartSeriesExpiry
(
    val oneDay: Duration,
    val oneWeek: Duration,
    val oneMonth: Duration
)
