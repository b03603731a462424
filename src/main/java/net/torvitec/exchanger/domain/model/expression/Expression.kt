/*
 * Holds a calculator-style input string immutably, and every edit returns a new Expression built
 * through of, leaving the receiver unchanged. Edits look at the last character, or at the last
 * number token found by splitting on the four operators, to avoid leading zeros, repeated decimal
 * points and stacked operators. isNumber and isZero classify the whole string with regexes, and
 * of(BigDecimal, Int) renders a value with a fixed number of fraction digits.
 */
package net.torvitec.exchanger.domain.model.expression

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class Expression private constructor(private val expression: String) {

    /**
     * After a trailing operator the last token is empty, so this is false there; an empty string
     * also yields one empty token.
     */
    private fun isLastNumberTokenDecimal() = toNumberTokens(expression).last().contains(DECIMAL_POINT)

    private fun isLastNumberTokenZeroDigit() = toNumberTokens(expression).last() == ZERO_DIGIT

    private fun isOperator(char: Char) = Operators.contains(char)

    private fun isTerminatedWithDecimalPoint() = expression.last() == DECIMAL_POINT

    /**
     * last() throws on an empty string, so callers test isEmpty first.
     */
    private fun isTerminatedWithOperator() = Operators.contains(expression.last())

    private fun isUnsupplementableOperator(char: Char) = NonSupplementableOperators.contains(char)

    private fun toNumberTokens(expression: String) = expression.split(TIMES_OPERATOR, DIVIDE_OPERATOR, PLUS_OPERATOR, MINUS_OPERATOR)

    fun addDecimalPoint(): Expression {
        return when {
            // Supplies a leading zero, e.g. "5+" becomes "5+0.".
            expression.isEmpty() || isTerminatedWithOperator() -> Expression.of("${expression}$ZERO_DIGIT$DECIMAL_POINT")
            // A second point in the same number is ignored, so "1.5" stays as it is.
            isLastNumberTokenDecimal() -> this
            else -> Expression.of("$expression$DECIMAL_POINT")
        }
    }

    fun addDigit(digit: String): Expression {
        return when {
            // Replaces a lone zero, so "0" plus "7" gives "7" and "3+0" gives "3+7".
            isLastNumberTokenZeroDigit() -> Expression.of(expression.dropLast(1) + digit)
            else -> Expression.of(expression + digit)
        }
    }

    fun addOperator(operator: String): Expression {
        return when {
            // Only a minus may start an expression, as a sign.
            expression.isEmpty() -> if (operator == MINUS_OPERATOR) Expression.of(operator) else this
            else -> {
                // A trailing point is dropped, e.g. "2." plus "*" gives "2*".
                val base = if (isTerminatedWithDecimalPoint()) expression.dropLast(1) else expression
                val body = when (operator) {
                    // A minus replaces a trailing + or - but keeps a * or /, so "3*" becomes "3*-"
                    // and "3+" becomes "3-"; other operators strip every trailing operator, so
                    // "3*-" plus "+" gives "3+".
                    MINUS_OPERATOR -> base.dropLastWhile { isUnsupplementableOperator(it) }
                    else -> base.dropLastWhile { isOperator(it) }
                }

                Expression.of(body + operator)
            }
        }
    }

    fun addParenthesis(): Expression {
        val leftCount = expression.count { it == LEFT_PARENTHESIS }
        val rightCount = expression.count { it == RIGHT_PARENTHESIS }

        return when {
            expression.isEmpty() || expression.last() == LEFT_PARENTHESIS -> Expression.of("$expression$LEFT_PARENTHESIS")
            // Closes a group while opening parentheses outnumber closing ones, e.g. "(2+3" gets
            // ")"; once the counts are equal, a new group opens.
            leftCount > rightCount -> Expression.of("$expression$RIGHT_PARENTHESIS")
            else -> Expression.of("$expression$LEFT_PARENTHESIS")
        }
    }

    fun addPercent() = Expression.of("$expression$PERCENT")

    fun clear(): Expression = EmptyExpression

    fun dropLast(): Expression {
        return if (expression.isEmpty()) this else Expression.of(expression.dropLast(1))
    }

    fun isNumber(): Boolean = when {
        // Every part of the regex is optional, so the length check and the lone-minus check reject
        // "" and "-"; "-0.5" and "3." pass, but "1+2" does not.
        expression.length > 0 && expression != MINUS_OPERATOR && expression.matches(NumberRegex) -> true
        else -> false
    }

    fun isZero(): Boolean = when {
        // Same shape as isNumber but with zeros only, so "0", "-0.00" and ".0" all count as zero.
        expression.length > 0 && expression != MINUS_OPERATOR && expression.matches(ZeroRegex) -> true
        else -> false
    }

    fun str() = expression

    companion object {

        const val ZERO_DIGIT = "0"
        const val ONE_DIGIT = "1"
        const val TWO_DIGIT = "2"
        const val THREE_DIGIT = "3"
        const val FOUR_DIGIT = "4"
        const val FIVE_DIGIT = "5"
        const val SIX_DIGIT = "6"
        const val SEVEN_DIGIT = "7"
        const val EIGHT_DIGIT = "8"
        const val NINE_DIGIT = "9"

        const val DECIMAL_POINT = '.'

        const val TIMES_OPERATOR = "*"
        const val DIVIDE_OPERATOR = "/"
        const val PLUS_OPERATOR = "+"
        const val MINUS_OPERATOR = "-"

        private val Operators = setOf('*', '/', '+', '-')

        private val NonSupplementableOperators = setOf('+', '-')

        private const val LEFT_PARENTHESIS = '('
        private const val RIGHT_PARENTHESIS = ')'

        private const val PERCENT = '%'

        private val NumberRegex = Regex("^(-)?(\\d+)?(\\.)?(\\d+)?$")
        private val ZeroRegex = Regex("^(-)?(0+)?(\\.)?(0+)?$")

        /**
         * Shared empty instance that clear returns.
         */
        private val EmptyExpression = Expression.of("")

        fun of(expression: String) = Expression(expression)

        fun of(value: BigDecimal, decimalPlaces: Int): Expression {
            // Locale.ROOT gives a '.' separator that matches DECIMAL_POINT, and grouping is off;
            // HALF_EVEN rounds at the fixed place count, e.g. 2.345 with 2 places gives "2.34".
            val format = NumberFormat.getInstance(Locale.ROOT).apply {
                minimumFractionDigits = decimalPlaces
                maximumFractionDigits = decimalPlaces
                isGroupingUsed = false
                roundingMode = RoundingMode.HALF_EVEN
            }

            val expression = format.format(value)
            return Expression.of(expression)
        }
    }
}
