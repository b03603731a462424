/*
 * Pairs a storage key with a default BigDecimal for Storage.findBigDecimal.
 */
package net.torvitec.exchanger.abstraction

import java.math.BigDecimal

data class BigDecimalQuery(val key: String, val default: BigDecimal)
