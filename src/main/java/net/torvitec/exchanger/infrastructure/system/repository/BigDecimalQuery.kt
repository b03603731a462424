/*
 * Pairs a preference key with the BigDecimal returned when it is absent.
 */
package net.torvitec.exchanger.infrastructure.system.repository

import java.math.BigDecimal

data class BigDecimalQuery(val key: String, val default: BigDecimal)
