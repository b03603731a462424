/*
 * Provides BigDecimal helpers that work at a fixed scale of 16 decimal places with HALF_EVEN
 * rounding, plus a Double reciprocal. The constructors and reciprocal go through scale, so their
 * results share that scale, and zero inputs return a fixed value instead of throwing.
 */
package net.torvitec.exchanger.util

import java.math.BigDecimal
import java.math.RoundingMode

class MoreMath {
    companion object {
        val zero: BigDecimal = scale(BigDecimal(0))
        val one: BigDecimal = scale(BigDecimal(1))

        private val two = scale(BigDecimal(2))

        const val Scale = 16

        fun toBigDecimal(value: Double): BigDecimal {
            return scale(BigDecimal(value))
        }

        fun toBigDecimal(value: String): BigDecimal {
            return scale(BigDecimal(value))
        }

        /**
         * Returns null for text BigDecimal cannot parse, such as letters.
         */
        fun parseNumber(value: String) =
            try {
                toBigDecimal(value)
            } catch (ex: Exception) {
                null
            }

        /**
         * Division by zero would throw ArithmeticException, so a zero of any scale gives zero
         * instead. For example, 3 yields 0.3333333333333333.
         */
        fun reciprocal(value: BigDecimal): BigDecimal {

            if (isZero(value)) {
                return zero
            }

            return one.divide(value, Scale, RoundingMode.HALF_EVEN)
        }

        fun scale(number: BigDecimal): BigDecimal =
            number.setScale(Scale, RoundingMode.HALF_EVEN)

        /**
         * divide keeps the scale of the sum, so 1.5 and 1.6 at scale 1 give 3.1 / 2 = 1.55, which
         * rounds half-even to 1.6.
         */
        fun midpoint(bid: BigDecimal, ask: BigDecimal): BigDecimal {
            return bid.add(ask).divide(two, RoundingMode.HALF_EVEN)
        }

        /**
         * compareTo ignores scale, so 0 and 0.00 both count as zero, which equals would not treat
         * alike.
         */
        fun isZero(value: BigDecimal): Boolean =
            value.compareTo(zero) == 0

        /**
         * Replaces a zero of any scale with one; every other value passes through unchanged.
         */
        fun normalize(value: BigDecimal): BigDecimal {
            if (isZero(value)) {
                return one
            }
            return value
        }

        fun reciprocal(value: Double): Double {
            if (value == 0.0) {
                return 0.0
            }
            return 1.0 / value
        }
    }
}
