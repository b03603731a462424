/*
 * Identifies a cached series by code and range together, through data-class equality.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.cache

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code

internal data class CacheKey(val code: Code, val range: ChartRange)
