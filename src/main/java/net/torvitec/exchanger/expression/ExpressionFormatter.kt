/*
 * Turns a plain expression into display text by splitting it into number and operator tokens and
 * formatting each one. Numbers get localized separators and * and / become × and ÷, so "1234.5*2"
 * becomes "1.234,5×2" with German symbols and grouping.
 */
package net.torvitec.exchanger.expression

object ExpressionFormatter
{
    fun format(expression: String, symbols: ExpressionFormatSymbols, groupDigits: Boolean): String
    {
        return ExpressionTokenFormatter.toTokens(expression)
            .map { token ->
                if (ExpressionTokenFormatter.isNumber(token))
                {
                    ExpressionTokenFormatter.formatNumber(token, symbols, groupDigits)
                }
                else
                {
                    ExpressionTokenFormatter.formatOperator(token)
                }
            }
            .joinToString(separator = "")
    }
}
