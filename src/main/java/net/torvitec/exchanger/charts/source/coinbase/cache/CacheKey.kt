/*
 * Data-class key, so equal pair and range values find the same cached series.
 */
package net.torvitec.exchanger.charts.source.coinbase.cache

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.model.ChartRange

data class CacheKey(val pair: CodePair, val range: ChartRange)
