/*
 * Pairs a preference key with a BigDecimal default value.
 */
package net.torvitec.exchanger.application.repository

import java.math.BigDecimal

data class BigDecimalQuery(val key: String, val default: BigDecimal)
