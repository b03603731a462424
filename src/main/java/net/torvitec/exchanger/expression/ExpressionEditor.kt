/*
 * Edits a calculator expression one keystroke at a time. Each public function takes the current
 * plain expression string and returns the updated one, and no state is held between calls. The
 * expression uses '.' as decimal point and *, /, + and - as operators. The private helpers split
 * it on those operators to inspect the last number token, and scan backwards to collapse runs of
 * trailing operators.
 */
package net.torvitec.exchanger.expression

object ExpressionEditor
{
    private const val DecimalPoint = '.'

    private const val EmptyExpression = ""

    private const val ZeroDigit = "0"

    private const val TimesOperator = "*"
    private const val DivideOperator = "/"
    private const val PlusOperator = "+"
    private const val MinusOperator = "-"

    private val Operators = setOf('*', '/', '+', '-')

    private val NonSupplementableOperators = setOf('+', '-')

    fun addDigit(expression: String, digit: String): String
    {
        // A lone zero as the last number is replaced, so "5+0" plus "3" gives "5+3" rather than
        // "5+03". An empty expression splits into one empty token and just gets the digit
        // appended.
        return if (isLastNumberTokenZeroDigit(expression))
        {
            expression.dropLast(1) + digit
        }
        else
        {
            "$expression$digit"
        }
    }

    fun addDecimalPoint(expression: String): String
    {
        // With no number in progress a zero is inserted first: "" becomes "0." and "5+" becomes
        // "5+0.".
        if (expression.isEmpty() || isTerminatedWithOperator(expression))
        {
            return "${expression}${ZeroDigit}${DecimalPoint}"
        }

        // A second point in the same number is ignored: "1.5" stays "1.5", while "1.5+2" becomes
        // "1.5+2.".
        return if (isLastNumberTokenDecimal(expression))
        {
            expression
        }
        else
        {
            "$expression${DecimalPoint}"
        }
    }

    fun addOperator(expression: String, operator: String): String
    {
        if (expression.isEmpty())
        {
            // Only minus may start an expression, as a sign; any other operator on empty input
            // returns it unchanged.
            return if (operator == MinusOperator)
            {
                "$operator"
            }
            else
            {
                expression
            }
        }

        var tidyExpression = expression

        // Remove the decimal point so we can remove the trailing operator
        if (isTerminatedWithDecimalPoint(tidyExpression))
        {
            tidyExpression = tidyExpression.dropLast(1)
        }

        // Minus drops only trailing + and -, so it can follow * or / as a sign: "5*" gives "5*-"
        // and "5+" gives "5-".
        if (operator == MinusOperator)
        {
            // Look for unsupplementable trailing operators
            (tidyExpression.indices).reversed().forEach { index ->
                if (isUnsupplementableOperator(tidyExpression[index]).not())
                {
                    return tidyExpression.substring(0, index + 1) + operator
                }
            }
        }
        else
        {
            // Look for any trailing operators
            (tidyExpression.indices).reversed().forEach { index ->
                if (isOperator(tidyExpression[index]).not())
                {
                    // Any other operator replaces the whole trailing run, so "5*-" plus "+" gives
                    // "5+".
                    return tidyExpression.substring(0, index + 1) + operator
                }
            }
        }

        // Reached when every remaining character is an operator, as with "-". Minus then yields
        // "-", while "-" plus "*" stays "-".
        return if (operator == MinusOperator) operator else tidyExpression
    }

    fun dropLast(expression: String): String
    {
        if (expression.isEmpty())
        {
            return expression
        }

        return expression.dropLast(1)
    }

    fun clear(): String
    {
        return EmptyExpression
    }

    private fun isTerminatedWithOperator(expression: String): Boolean = expression.last() in Operators

    private fun isTerminatedWithDecimalPoint(expression: String): Boolean = expression.last() == DecimalPoint

    // "3+0" splits into "3" and "0", so this is true; for "3+10" the last token is "10" and it is
    // false.
    private fun isLastNumberTokenZeroDigit(expression: String): Boolean = toNumberTokens(expression).last() == ZeroDigit

    private fun isLastNumberTokenDecimal(expression: String): Boolean = DecimalPoint in toNumberTokens(expression).last()

    private fun toNumberTokens(expression: String): List<String> = expression.split(TimesOperator, DivideOperator, PlusOperator, MinusOperator)

    private fun isOperator(char: Char): Boolean = Operators.contains(char)

    private fun isUnsupplementableOperator(char: Char): Boolean = NonSupplementableOperators.contains(char)
}
