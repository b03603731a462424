/*
 * Holds a calculator-style input string of digits, '.', and the operators * / + -, and edits it
 * one key at a time. Each edit returns a new Expression built by of and leaves the current one
 * unchanged, so callers must keep the returned value. Number tokens are the pieces between
 * operators, and most rules look only at the last of them.
 */
package net.torvitec.exchanger.domain.expression

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class Expression private constructor(private val expression: String) {

    fun isNumber(): Boolean = expression.isNotEmpty() && expression != MinusOperator && NumberRegex.matches(expression)

    fun isZero(): Boolean = expression.isNotEmpty() && expression != MinusOperator && ZeroRegex.matches(expression)

    fun addDigit(digit: String): Expression = when {
        // A lone 0 token is replaced rather than extended, so "5+0" with "7" gives "5+7" and no
        // leading zero builds up.
        isLastNumberTokenZeroDigit() -> of(expression.dropLast(1) + digit)

        else -> of(expression + digit)
    }

    fun addDecimalPoint(): Expression = when {
        // The empty check must come first, because isTerminatedWithOperator calls last(); "3+"
        // becomes "3+0.".
        expression.isEmpty() || isTerminatedWithOperator() -> of(expression + ZeroDigit + DecimalPoint)

        isLastNumberTokenDecimal() -> this

        else -> of(expression + DecimalPoint)
    }

    fun addOperator(operator: String): Expression = when {
        // Only a minus can start an expression, giving a negative first number.
        expression.isEmpty() -> when (operator) {
            MinusOperator -> of(MinusOperator)
            else -> this
        }

        else -> {
            val str = when {
                isTerminatedWithDecimalPoint() -> expression.dropLast(1)
                else -> expression
            }

            val base = when (operator) {
                // Minus may follow * or /, so "3*" gives "3*-", but it replaces a trailing + or -.
                MinusOperator -> str.dropLastWhile { isUnsupplementableOperator(it) }

                else -> str.dropLastWhile { isOperator(it) }
            }

            of(base + operator)
        }
    }

    fun dropLast(): Expression = when {
        expression.isEmpty() -> this

        else -> of(expression.dropLast(1))
    }

    fun clear(): Expression = EmptyExpression

    fun str(): String = expression

    private fun isTerminatedWithOperator() = expression.last() in Operators

    private fun isTerminatedWithDecimalPoint() = expression.last() == DecimalPoint

    /**
     * Splitting an empty string yields one empty token, so last() does not throw on an empty
     * expression.
     */
    private fun isLastNumberTokenZeroDigit() = numberTokens(expression).last() == ZeroDigit

    private fun isLastNumberTokenDecimal() = numberTokens(expression).last().contains(DecimalPoint)

    private fun numberTokens(str: String) =
            str.split(TimesOperator, DivideOperator, PlusOperator, MinusOperator)

    private fun isOperator(char: Char) =
            char in Operators

    private fun isUnsupplementableOperator(char: Char) =
            char in NonSupplementableOperators

    companion object {

        fun of(expression: String) = Expression(expression)

        /**
         * Formats with Locale.ROOT so the point is '.', with no grouping, and pads or rounds
         * half-even to fractionDigits: 2.345 with 2 gives "2.34".
         */
        fun of(value: BigDecimal, fractionDigits: Int): Expression {
            val numberFormat = NumberFormat
                    .getInstance(Locale.ROOT)
                    .apply {
                        minimumFractionDigits = fractionDigits
                        maximumFractionDigits = fractionDigits
                        isGroupingUsed = false
                        roundingMode = RoundingMode.HALF_EVEN
                    }

            val expression = numberFormat.format(value)

            return of(expression)
        }

        private val EmptyExpression = of("")

        private const val TimesOperator = "*"
        private const val DivideOperator = "/"
        private const val PlusOperator = "+"
        private const val MinusOperator = "-"

        private const val ZeroDigit = "0"

        private const val DecimalPoint = '.'

        private val Operators = setOf('*', '/', '+', '-')

        private val NonSupplementableOperators = setOf('+', '-')

        private val NumberRegex = "^(-)?(\\d+)?(\\.)?(\\d+)?$".toRegex()

        private val ZeroRegex = "^(-)?(0+)?(\\.)?(0+)?$".toRegex()
    }
}
