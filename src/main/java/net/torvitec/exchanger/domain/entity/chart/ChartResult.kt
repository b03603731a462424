/*
 * Chart outcome carrying a series, a notification, or neither; both default to null.
 */
package net.torvitec.exchanger.domain.entity.chart

import net.torvitec.exchanger.domain.entity.notification.Notification

data class ChartResult(
    val series: ChartSeries? = null,
    val notification: Notification? = null
)
