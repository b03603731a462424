/*
 * Splits an expression string into tokens and formats each token for display. toTokens cuts the
 * string wherever a digit or decimal point meets any other character, so number tokens and
 * operator tokens alternate. isNumber tells a caller which formatter suits a token. formatNumber
 * swaps in the locale decimal symbol and can add group separators. formatOperator swaps in
 * typographic times and divide signs.
 */
package net.torvitec.exchanger.domain.expression

data class ExpressionToken(val value: String) {

    /**
     * A token counts as a number if it holds at least one digit, so "3.5" does and a lone "." does
     * not.
     */
    fun isNumber() = value.matches(NumberRegex)

    fun formatNumber(symbols: ExpressionFormatSymbols, group: Boolean): String {

        val values = value.split(DecimalPoint)

        val leftPart = if (group) {
            groupNumber(values.first(), symbols.group)
        } else {
            values.first()
        }

        // The decimal symbol is added only when a point was present, so "5." splits into ["5", ""]
        // and becomes "5" plus the decimal symbol, which keeps a trailing separator.
        val rightPart = values.getOrNull(1)?.let { "${symbols.decimal}$it" } ?: ""

        return leftPart + rightPart
    }

    fun formatOperator(): String {

        // Any other character passes through unchanged.
        return value.replace(ExpressionTimesOperator, FormattedTimesOperator)
            .replace(ExpressionDivideOperator, FormattedDivideOperator)
    }

    // Inserts the group symbol every GroupChunkSize digits, counting from the right
    private fun groupNumber(value: String, symbol: String): String {

        if (symbol.isEmpty()) return value

        // Reversing makes chunks count from the right, so "1234567" becomes "7654321", then [765,
        // 432, 1], then "765,432,1", then "1,234,567".
        return value.reversed()
            .chunked(GroupChunkSize)
            .joinToString(symbol).reversed()
    }

    companion object {

        fun toTokens(expression: String): List<ExpressionToken> {

            // For example, "12+3.5" splits into ["12", "+", "3.5"].
            val values = expression.split(TokenizeRegex)

            // Splitting an empty string gives one empty string, so this returns no tokens instead
            // of one empty token.
            if (values.size == 1 && values.first().isEmpty()) return emptyList()

            return values.map { ExpressionToken(it) }
        }

        private const val Digit = """\d"""

        private const val DecimalPoint = "."

        // Splits wherever a number character (digit or decimal point) meets any other character
        private val TokenizeRegex = "(?<=[^$Digit$DecimalPoint])(?=[$Digit$DecimalPoint])|(?<=[$Digit$DecimalPoint])(?=[^$Digit$DecimalPoint])".toRegex()
        /**
         * matches() must cover the whole string, so the pattern wraps the digit in .* on both
         * sides.
         */
        private val NumberRegex = ".*$Digit.*".toRegex()

        private const val ExpressionTimesOperator = '*'
        private const val ExpressionDivideOperator = '/'

        private const val FormattedTimesOperator = '×'
        private const val FormattedDivideOperator = '÷'

        private const val GroupChunkSize = 3
    }
}
