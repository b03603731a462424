/*
 * Carries a chart series, a notification, or both; either can be null.
 */
package net.torvitec.exchanger.domain.model.chart

import net.torvitec.exchanger.domain.model.notification.Notification

data class ChartResult
(
    val series: ChartSeries? = null,
    val notification: Notification? = null
)
