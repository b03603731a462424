/*
 * Pairs a currency code with a chart range to key cached offline series.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.cache

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code

data class CacheKey(val code: Code, val range: ChartRange)
