/*
 * Splits a raw expression string into alternating runs of digits-and-points and of other
 * characters, then formats each run for display. isNumber marks tokens that contain a digit.
 * formatNumber applies locale separators and optional thousands grouping, while formatOperator
 * swaps * and / for × and ÷.
 */
package net.torvitec.exchanger.domain.model.expression

data class ExpressionToken(val value: String) {

    fun isNumber(): Boolean = NumberRegex.matches(value)

    fun formatNumber(symbols: ExpressionFormatSymbols, groupingUsed: Boolean): String {
        val parts = value.split(DecimalPoint)

        val number = when {
            groupingUsed -> parts.first().groupNumber(symbols.group)
            else -> parts.first()
        }

        // With no point the integer part is returned alone; for "3." the fraction is empty and the
        // result is "3" followed by the decimal symbol.
        val fraction = parts.getOrNull(1) ?: return number
        return number + symbols.decimal + fraction
    }

    fun formatOperator(): String {
        return value
            .replace(ExpressionTimesOperator, FormattedTimesOperator)
            .replace(ExpressionDivideOperator, FormattedDivideOperator)
    }

    private fun String.groupNumber(group: String): String {
        if (group.isEmpty()) return this
        // Groups from the right by reversing, chunking in threes and reversing back, e.g.
        // "1234567" with "," gives "1,234,567".
        return reversed()
            .chunked(GroupChunkSize)
            .joinToString(separator = group)
            .reversed()
    }

    companion object {

        private const val ExpressionTimesOperator = '*'

        private const val ExpressionDivideOperator = '/'

        private const val FormattedTimesOperator = '\u00D7' // ×

        private const val FormattedDivideOperator = '\u00F7' // ÷

        private const val DecimalPoint = "."

        private const val Digit = "\\d"

        private const val NumberPattern = ".*" + Digit + ".*"

        /**
         * Zero-width boundaries at each change between a digit-or-point and any other character,
         * so "12+3.5" yields "12", "+" and "3.5"; inside a character class the point is literal.
         */
        private const val TokenPattern = "(?<=[^" + Digit + DecimalPoint + "])(?=[" + Digit + DecimalPoint + "])|" +
            "(?<=[" + Digit + DecimalPoint + "])(?=[^" + Digit + DecimalPoint + "])"

        private val TokenizeRegex = Regex(TokenPattern)

        private val NumberRegex = Regex(NumberPattern)

        private const val GroupChunkSize = 3

        fun toTokens(value: String): List<ExpressionToken> {
            val matcher = TokenizeRegex.toPattern().matcher(value)

            // Collects the text between consecutive zero-width boundaries, then the remainder
            // after the last one.
            val parts = if (!matcher.find()) {
                listOf(value)
            } else {
                ArrayList<String>(10).apply {
                    var lastStart = 0
                    do {
                        val text = value.substring(lastStart, matcher.start())
                        add(text)
                        lastStart = matcher.end()
                    } while (matcher.find())

                    add(value.substring(lastStart, value.length))
                }
            }

            return when {
                // An empty input gives no tokens rather than one empty token.
                parts.size == 1 && parts.first().isEmpty() -> listOf()
                else -> parts.map { token -> ExpressionToken(token) }
            }
        }
    }
}
