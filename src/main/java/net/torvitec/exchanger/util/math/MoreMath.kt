/*
 * Keeps BigDecimal arithmetic at a fixed scale of 16 with half-even rounding, so values built here
 * share one scale. Reciprocals of zero come back as zero instead of failing.
 */
package net.torvitec.exchanger.util.math

import java.math.BigDecimal
import java.math.RoundingMode

class MoreMath {
    companion object {
        const val SCALE = 16

        val Zero = scale(BigDecimal(0))
        val One = scale(BigDecimal(1))
        private val Two = scale(BigDecimal(2))

        fun scale(decimal: BigDecimal): BigDecimal = decimal.setScale(SCALE, RoundingMode.HALF_EVEN)

        fun toBigDecimal(text: String): BigDecimal = scale(BigDecimal(text))
        /**
         * BigDecimal(double) takes the exact binary value, so 0.1 first becomes
         * 0.1000000000000000055… before rounding to 0.1000000000000000.
         */
        fun toBigDecimal(double: Double): BigDecimal = scale(BigDecimal(double))

        fun reciprocal(decimal: Double): Double = if (decimal == 0.0) 0.0 else 1.0 / decimal

        fun reciprocal(decimal: BigDecimal): BigDecimal =
                when {
                    isZero(decimal) -> Zero
                    else -> One.divide(decimal, SCALE, RoundingMode.HALF_EVEN)
                }

        /**
         * compareTo ignores scale, so 0.00 counts as zero even though equals would say otherwise.
         */
        fun isZero(decimal: BigDecimal) = decimal.compareTo(Zero) == 0

        fun parseNumber(text: String): BigDecimal? =
                try {
                    toBigDecimal(text)
                } catch (ignore: Exception) {
                    null
                }

        /**
         * divide keeps the scale of the sum, which is 16 for scaled inputs, so 1 and 2 give
         * 1.5000000000000000.
         */
        fun midpoint(x: BigDecimal, y: BigDecimal): BigDecimal = (x + y).divide(Two, RoundingMode.HALF_EVEN)
    }
}
