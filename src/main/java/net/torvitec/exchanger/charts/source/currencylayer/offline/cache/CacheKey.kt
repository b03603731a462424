/*
 * Identifies one cached offline series by quote currency and chart range.
 */
package net.torvitec.exchanger.charts.source.currencylayer.offline.cache

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.charts.model.ChartRange

data class CacheKey(val code: Code, val range: ChartRange)
