/*
 * Value type holding an amount as two strings, natural and decimal.
 */
package net.torvitec.exchanger.domain

data class AmountText(val natural: String,
                      val decimal: String)
