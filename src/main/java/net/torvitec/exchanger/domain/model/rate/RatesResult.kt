/*
 * Pairs a prices snapshot with a set of codes reported as warnings.
 */
package net.torvitec.exchanger.domain.model.rate

import net.torvitec.exchanger.domain.model.code.Code

data class RatesResult(val snapshot: PricesSnapshot, val warnings: Set<Code>)
