/*
 * Identifies a cached Coinbase series by its normalised pair and chart range.
 */
package net.torvitec.exchanger.infrastructure.charts.source.coinbase.cache

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.CodePair

data class CacheKey(val pair: CodePair, val range: ChartRange)
