/*
 * Splits an expression into tokens. Number tokens are formatted with the given separator symbols
 * and the rest as operators, then all are joined with nothing between.
 */
package net.torvitec.exchanger.keypad

object ExpressionFormatter {

    fun format(expression: String, symbols: ExpressionFormatSymbols): String {
        return ExpressionTokenFormatter.toTokens(expression)
                .map {
                    if (ExpressionTokenFormatter.isNumber(it)) ExpressionTokenFormatter.formatNumber(it, symbols)
                    else ExpressionTokenFormatter.formatOperator(it)
                }
                .joinToString("")
    }
}
