/*
 * Pairs a prices snapshot with a set of codes flagged as warnings.
 */
package net.torvitec.exchanger.domain.rates

import net.torvitec.exchanger.domain.code.Code

data class RatesResult(val snapshot: PricesSnapshot, val warnings: Set<Code>)
