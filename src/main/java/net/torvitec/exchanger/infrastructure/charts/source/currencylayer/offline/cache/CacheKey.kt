/*
 * Identifies a cached series by quote code and chart range, compared by value.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.cache

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code

internal data class CacheKey(val code: Code, val range: ChartRange)
