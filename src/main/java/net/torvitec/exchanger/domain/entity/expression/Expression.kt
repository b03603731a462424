/*
 * Holds calculator input as an immutable string, and every edit returns a new Expression. The edit
 * methods keep the text in a shape the number and zero checks can test: addDigit drops a lone zero
 * before the new digit, addDecimalPoint supplies a leading 0 and refuses a second point in one
 * number, and addOperator strips a dangling point and collapses runs of operators. of(BigDecimal,
 * Int) turns a computed result back into editable text.
 */
package net.torvitec.exchanger.domain.entity.expression

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class Expression private constructor(private val expression: String) {

    companion object {

        fun of(expression: String) = Expression(expression)

        /**
         * Uses exactly fractionDigits fraction digits, HALF_EVEN rounding, no grouping and the
         * root locale so the point is '.'; 2.345 with 2 digits gives "2.34", and 1 with 2 digits
         * gives "1.00".
         */
        fun of(value: BigDecimal, fractionDigits: Int): Expression {
            val format = NumberFormat.getInstance(Locale.ROOT)
            format.minimumFractionDigits = fractionDigits
            format.maximumFractionDigits = fractionDigits
            format.isGroupingUsed = false
            format.roundingMode = RoundingMode.HALF_EVEN
            val string = format.format(value)
            return of(string)
        }

        /**
         * Returned by every clear() call; sharing one instance works because no method mutates an
         * Expression.
         */
        private val EmptyExpression = of(expression = "")

        private val NumberRegex = "^(-)?(\\d+)?(\\.)?(\\d+)?$".toRegex()

        private val ZeroRegex = "^(-)?(0+)?(\\.)?(0+)?$".toRegex()

        private val Operators = setOf('*', '/', '+', '-')

        private val NonSupplementableOperators = setOf('+', '-')

        private const val DecimalPoint = '.'

        private const val ZeroDigit = "0"

        private const val PlusOperator = "+"

        private const val MinusOperator = "-"

        private const val TimesOperator = "*"

        private const val DivideOperator = "/"
    }

    /**
     * Empty text and a lone minus both match the all-optional regex, so they are excluded
     * explicitly; "12.5" and "-3" pass, "1+2" fails.
     */
    fun isNumber() = (expression.isNotEmpty() && expression != MinusOperator && NumberRegex.matches(expression))

    /**
     * Any sign and any count of zeros around an optional point counts, so "0", "-00" and "0.000"
     * are all zero.
     */
    fun isZero() = (expression.isNotEmpty() && expression != MinusOperator && ZeroRegex.matches(expression))

    /**
     * Only a last token that is exactly "0" is replaced: "5+0" plus "7" gives "5+7", while "0.0"
     * plus "7" gives "0.07".
     */
    fun addDigit(digit: String): Expression = when {
        isLastNumberTokenZeroDigit() -> of(expression = expression.dropLast(1) + digit)
        else -> of(expression = expression + digit)
    }

    /**
     * "" becomes "0." and "3+" becomes "3+0."; "1.5" is returned unchanged; "12" becomes "12.".
     */
    fun addDecimalPoint(): Expression = when {
        expression.isEmpty() || isTerminatedWithOperator() -> of(expression = "$expression$ZeroDigit$DecimalPoint")
        isLastNumberTokenDecimal() -> this
        else -> of(expression = "$expression$DecimalPoint")
    }

    /**
     * On empty input only a minus is accepted, so a first number can be negative and any other
     * operator is ignored.
     */
    fun addOperator(operator: String) = when {
        expression.isEmpty() -> when (operator) {
            MinusOperator -> of(expression = MinusOperator)
            else -> this
        }
        else -> {
            val trimmedExpression = when {
                // A number ending in a point loses it, so "4." plus "*" gives "4*".
                isTerminatedWithDecimalPoint() -> expression.dropLast(1)
                else -> expression
            }
            // A minus removes only trailing + or -, so "4*" plus "-" gives "4*-" for a negative
            // operand, while any other operator removes all trailing operators, so "4*-" plus "+"
            // gives "4+".
            val truncatedExpression = when (operator) {
                MinusOperator -> trimmedExpression.dropLastWhile { isUnsupplementableOperator(it) }
                else -> trimmedExpression.dropLastWhile { isOperator(it) }
            }
            of(expression = truncatedExpression + operator)
        }
    }

    /**
     * Backspace: removes one character and leaves empty input as it is.
     */
    fun dropLast(): Expression = when {
        expression.isEmpty() -> this
        else -> of(expression.dropLast(1))
    }

    fun clear() = EmptyExpression

    fun str(): String = expression

    private fun isTerminatedWithOperator() = Operators.contains(expression.last())

    private fun isTerminatedWithDecimalPoint() = (expression.last() == DecimalPoint)

    /**
     * The last token is the text after the final operator; for "3+" it is the empty string, which
     * does not equal "0".
     */
    private fun isLastNumberTokenZeroDigit() = toNumberTokens(expression).last() == ZeroDigit

    private fun isLastNumberTokenDecimal() = toNumberTokens(expression).last().contains(DecimalPoint)

    /**
     * Splits on all four operators, so a minus sign counts as a separator and "2*-5" gives "2",
     * "", "5".
     */
    private fun toNumberTokens(expression: String) = expression.split(TimesOperator, DivideOperator, PlusOperator, MinusOperator)

    private fun isOperator(char: Char) = Operators.contains(char)

    private fun isUnsupplementableOperator(char: Char) = NonSupplementableOperators.contains(char)
}
