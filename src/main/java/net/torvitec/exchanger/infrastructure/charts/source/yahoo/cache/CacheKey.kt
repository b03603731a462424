/*
 * Identifies one cached chart by quote code and range; as a data class it compares by value.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.cache

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code

data class CacheKey(
    val code: Code,
    val range: ChartRange,
)
