/*
 * Splits raw expression text into runs of number characters (digits and points) and runs of
 * everything else, then renders each run for display. Number runs get the locale decimal separator
 * and, optionally, a group separator every three integer digits. Other runs have * and / replaced
 * by their formatted operator characters.
 */
package net.torvitec.exchanger.domain.entity.expression

data class ExpressionToken(val value: String) {

    companion object {

        /**
         * Empty input splits into one empty string, which is returned as an empty list; "12+3.4"
         * gives "12", "+" and "3.4".
         */
        fun toTokens(expression: String): List<ExpressionToken> {
            val tokens = TokenizeRegex.split(expression)
            return when {
                (tokens.size == 1 && tokens.first().isEmpty()) -> listOf()
                else -> tokens.map { ExpressionToken(it) }
            }
        }

        private val TokenizeRegex = TokenPattern.toRegex()

        private val NumberRegex = NumberPattern.toRegex()

        /**
         * Matches only the zero-width positions where a digit-or-point run begins or ends.
         */
        private const val TokenPattern = "(?<=[^\\d.])(?=[\\d.])|(?<=[\\d.])(?=[^\\d.])"

        /**
         * Any token holding at least one digit counts as a number, so a lone "." or an operator
         * run does not.
         */
        private const val NumberPattern = ".*\\d.*"

        private const val Digit = "\\d"

        private const val DecimalPoint = "."

        private const val ExpressionTimesOperator = '*'

        private const val ExpressionDivideOperator = '/'

        private const val FormattedTimesOperator = '\u00D7'

        private const val FormattedDivideOperator = '\u00F7'

        private const val GroupChunkSize = 3
    }

    fun isNumber() = NumberRegex.matches(value)

    /**
     * With ',' and '.', "1234567.5" becomes "1,234,567.5"; "12." splits into "12" and "", so the
     * trailing separator is kept while the user is still typing.
     */
    fun formatNumber(formatSymbols: ExpressionFormatSymbols, withGrouping: Boolean): String {
        val parts = value.split(DecimalPoint)
        val group = when {
            withGrouping -> groupNumber(parts.first(), formatSymbols.group)
            else -> parts.first()
        }
        return when (parts.getOrNull(1)) {
            null -> group
            else -> group + formatSymbols.decimal + parts[1]
        }
    }

    /**
     * Every occurrence in the token is replaced, so a combined run such as "*-" is handled as a
     * whole.
     */
    fun formatOperator() = value.replace(ExpressionTimesOperator, FormattedTimesOperator).replace(ExpressionDivideOperator, FormattedDivideOperator)

    /**
     * Grouping counts from the right by reversing, chunking in threes, joining and reversing back:
     * "1234567" becomes "765", "432", "1" and then "1,234,567".
     */
    private fun groupNumber(value: String, groupSeparator: String): String = when {
        groupSeparator.isEmpty() -> value
        else -> value.reversed().chunked(GroupChunkSize).joinToString(groupSeparator).reversed()
    }
}
