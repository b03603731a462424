/*
 * Builds BigDecimal values at a shared scale of 16 with half-even rounding, and offers midpoint
 * and reciprocal helpers that guard against zero.
 */
package net.torvitec.exchanger.application.math

import java.math.BigDecimal
import java.math.RoundingMode

class MoreMath {
    companion object {
        private val Two = scale(BigDecimal(2))
        val Zero = scale(BigDecimal(0))
        val One = scale(BigDecimal(1))
        const val Scale = 16

        fun parseNumber(value: String): BigDecimal? {
            return try {
                toBigDecimal(value)
            } catch (ex: Exception) {
                null
            }
        }

        fun toBigDecimal(value: Double): BigDecimal {
            // BigDecimal(Double) keeps the exact binary value, so 0.1 has a long expansion that
            // scale then rounds to 16 places.
            val bd = BigDecimal(value)
            return scale(bd)
        }

        fun toBigDecimal(value: String): BigDecimal {
            val bd = BigDecimal(value)
            return scale(bd)
        }

        fun scale(number: BigDecimal): BigDecimal {
            return number.setScale(Scale, RoundingMode.HALF_EVEN)
        }

        fun midpoint(bid: BigDecimal, ask: BigDecimal): BigDecimal {
            val sum = bid.plus(ask)
            // The result keeps the scale of the sum, for example bid 1.10 and ask 1.20 give 1.15.
            return sum.divide(Two, RoundingMode.HALF_EVEN)
        }

        fun isZero(value: BigDecimal): Boolean = value.compareTo(Zero) == 0

        fun normalize(value: BigDecimal) = when {
            isZero(value) -> One
            else -> value
        }

        fun reciprocal(value: BigDecimal) = when {
            // A zero input gives Zero instead of throwing ArithmeticException.
            isZero(value) -> Zero
            else -> One.divide(value, Scale, RoundingMode.HALF_EVEN)
        }

        fun reciprocal(value: Double) = when {
            value == 0.0 -> 0.0
            else -> 1.0 / value
        }
    }
}
