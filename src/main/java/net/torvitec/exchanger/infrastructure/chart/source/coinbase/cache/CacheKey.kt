/*
 * Two keys are equal when both pair and range are equal, since data classes compare all their
 * properties.
 */
package net.torvitec.exchanger.infrastructure.chart.source.coinbase.cache

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.CodePair

data class CacheKey(val pair: CodePair, val range: ChartRange)
