/*
 * Formats a denomination, dropping the fraction for whole values: 5.0 gives "5" and 2.5 gives
 * "2.5".
 */
package net.torvitec.exchanger.banknote.domain

object Denomination {

    fun asString(value: Double) = if (value.isInteger) value.toInt().toString() else value.toString()

    private val Double.isInteger get() = this % 1.0 == 0.0
}
