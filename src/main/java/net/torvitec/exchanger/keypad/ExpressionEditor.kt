/*
 * Edits a keypad arithmetic expression held as a plain string, returning a new string for each key
 * press. Each method tidies the end of the expression: a lone zero is replaced by the next digit,
 * and a bare decimal point gets a leading zero. A new operator replaces trailing operators, but
 * minus may follow times or divide. Number tokens come from splitting on the four operator
 * characters.
 */
package net.torvitec.exchanger.keypad

object ExpressionEditor {

    private const val DecimalPoint = '.'

    private const val PlusOperator = "+"
    private const val MinusOperator = "-"
    private const val TimesOperator = "*"
    private const val DivideOperator = "/"

    private const val ZeroDigit = "0"

    private const val EmptyExpression = ""

    private val Operators = setOf(TimesOperator[0], DivideOperator[0], PlusOperator[0], MinusOperator[0])
    private val NonSupplementableOperators = setOf(PlusOperator[0], MinusOperator[0])

    fun clear(): String = EmptyExpression

    fun addDigit(expression: String, digit: String): String {
        // "5+0" with digit "3" gives "5+3", so a number never keeps a redundant leading zero. "10"
        // with "3" gives "103" because its last token is "10".
        return when (isLastNumberTokenZeroDigit(expression)) {
            true -> expression.dropLast(1) + digit
            false -> expression + digit
        }
    }

    private fun isLastNumberTokenZeroDigit(expression: String): Boolean = toNumberTokens(expression).last() == ZeroDigit

    fun addDecimalPoint(expression: String): String {
        // "" becomes "0." and "5+" becomes "5+0.".
        if (expression.isEmpty() || isTerminatedWithOperator(expression)) return "$expression$ZeroDigit$DecimalPoint"

        // A second point in the same number is ignored, so "1.5" stays "1.5".
        return when (isLastNumberTokenDecimal(expression)) {
            true -> expression
            else -> "$expression$DecimalPoint"
        }
    }

    fun addOperator(expression: String, operator: String): String {
        var normalizedExpression = expression

        // Only minus may start an expression, as a sign; any other operator on empty input is
        // ignored.
        if (normalizedExpression.isEmpty()) {
            return when (operator == MinusOperator) {
                true -> MinusOperator // Supplement - operator in empty expression
                false -> normalizedExpression
            }
        }

        // "5." with "*" becomes "5*".
        if (isTerminatedWithDecimalPoint(normalizedExpression)) {
            // Remove trailing decimal point
            normalizedExpression = normalizedExpression.dropLast(1)
        }

        // Remove trailing operators
        val truncatedExpression = when (operator == MinusOperator) {
            // Only + and - are dropped here, so "5*" with minus gives "5*-", while "5+" gives
            // "5-".
            true -> normalizedExpression.dropLastWhile { isUnsupplementableOperator(it) } // Supplement - operator if there is other operator already
            // Any trailing operator is replaced, so "5*" with "+" gives "5+".
            false -> normalizedExpression.dropLastWhile { isOperator(it) }
        }

        return "$truncatedExpression$operator"
    }

    fun dropLast(expression: String): String {
        return when(expression.isEmpty()) {
            true -> expression
            false -> expression.dropLast(1)
        }
    }

    // region Helper

    private fun isTerminatedWithOperator(expression: String): Boolean = Operators.contains(expression.last())

    private fun isTerminatedWithDecimalPoint(expression: String): Boolean = expression.last() == DecimalPoint

    private fun isLastNumberTokenDecimal(expression: String): Boolean = toNumberTokens(expression).last().contains(DecimalPoint)

    private fun toNumberTokens(expression: String): List<String> = expression.split(TimesOperator, DivideOperator, PlusOperator, MinusOperator)

    private fun isOperator(char: Char): Boolean = Operators.contains(char)

    private fun isUnsupplementableOperator(char: Char): Boolean = NonSupplementableOperators.contains(char)

    // endregion
}
