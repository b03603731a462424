/*
 * Identifies cached chart data by quote code and range, compared by data-class equality.
 */
package net.torvitec.exchanger.charts.source.yahoo.cache

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.charts.model.ChartRange

data class CacheKey(val code: Code, val range: ChartRange)
