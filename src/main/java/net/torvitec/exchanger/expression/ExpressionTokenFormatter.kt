/*
 * Supplies the tokenizing and per-token formatting used by ExpressionFormatter. Numbers arrive
 * with '.' as decimal point and leave with the locale's separators.
 */
package net.torvitec.exchanger.expression

object ExpressionTokenFormatter
{
    private const val DecimalPoint = "."

    private const val Digit = "\\d"

    private const val GroupChunkSize = 3

    private const val ExpressionTimesOperator = '*'
    private const val ExpressionDivideOperator = '/'

    private const val FormattedTimesOperator = '×'
    private const val FormattedDivideOperator = '÷'

    private const val NumberPattern = ".*$Digit.*"

    // Splits at every boundary between a digit-or-point run and anything else, so "12+3.4" gives
    // "12", "+", "3.4". Adjacent operators such as "*-" stay one token.
    private const val TokenPattern = "(?<=[^\\d.])(?=[\\d.])|(?<=[\\d.])(?=[^\\d.])"

    // Split BEFORE any number or decimal point if preceded by other characters
    // and split AFTER any number or decimal point if followed by other characters
    private val TokenizeRegex = TokenPattern.toRegex()

    // A token counts as a number only if it contains a digit, so a lone "." goes to formatOperator
    // and comes back unchanged.
    private val NumberRegex = NumberPattern.toRegex()

    fun toTokens(expression: String): List<String>
    {
        val tokens = expression.split(TokenizeRegex)

        // Splitting "" yields one empty token, which is returned as an empty list instead.
        if (tokens.size == 1 && tokens.first().isEmpty())
        {
            return emptyList()
        }

        return tokens
    }

    fun isNumber(token: String): Boolean = token.matches(NumberRegex)

    fun formatNumber(token: String, symbols: ExpressionFormatSymbols, groupDigits: Boolean): String
    {
        val parts = token.split(DecimalPoint)

        val group = if (groupDigits)
        {
            groupNumber(parts.first(), symbols.group)
        }
        else
        {
            parts.first()
        }

        // A trailing point is kept: "5." splits into "5" and "", giving "5," with a comma decimal
        // symbol.
        val decimal = parts.getOrNull(1)

        return if (decimal != null)
        {
            "${group}${symbols.decimal}${decimal}"
        }
        else
        {
            group
        }
    }

    fun formatOperator(token: String): String
    {
        return token
            .replace(ExpressionTimesOperator, FormattedTimesOperator)
            .replace(ExpressionDivideOperator, FormattedDivideOperator)
    }

    private fun groupNumber(digits: String, separator: String): String
    {
        if (separator.isEmpty())
        {
            return digits
        }

        // Grouping works from the right: "1234567" reversed is "7654321", chunked into "765",
        // "432" and "1", then joined and reversed back to "1,234,567".
        return digits.reversed().chunked(GroupChunkSize).joinToString(separator = separator).reversed()
    }
}
