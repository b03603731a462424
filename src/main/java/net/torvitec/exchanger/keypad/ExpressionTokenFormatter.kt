/*
 * Splits a keypad expression into runs of number characters and runs of everything else, then
 * renders each run for display. isNumber picks between formatNumber, which groups the whole part
 * and uses the locale decimal symbol, and formatOperator, which shows × and ÷.
 */
package net.torvitec.exchanger.keypad

import kotlin.text.Regex

object ExpressionTokenFormatter {

    private const val DecimalPoint = "."
    private const val Digit = """\d"""
    /**
     * Matches zero-width boundaries where a digit-or-point run starts or ends, so splitting drops
     * no characters: "12.5+3" gives "12.5", "+", "3".
     */
    private const val TokenPattern = """(?<=[^$Digit$DecimalPoint])(?=[$Digit$DecimalPoint])|(?<=[$Digit$DecimalPoint])(?=[^$Digit$DecimalPoint])"""
    private const val NumberPattern = """.*$Digit.*"""
    private const val GroupChunkSize = 3

    private const val FormattedTimesOperator = '×'
    private const val FormattedDivideOperator = '÷'

    private const val ExpressionTimesOperator = '*'
    private const val ExpressionDivideOperator = '/'

    private val TokenizeRegex = TokenPattern.toRegex()
    private val NumberRegex = NumberPattern.toRegex()

    fun toTokens(expression: String): List<String> {
        val list = expression.split(TokenizeRegex)

        // Splitting "" yields one empty string, so an empty expression returns no tokens instead.
        if (list.size == 1 && list.first().isEmpty()) {
            return emptyList()
        }

        return list;
    }

    fun isNumber(token: String): Boolean = token.matches(NumberRegex)

    fun formatNumber(token: String, symbols: ExpressionFormatSymbols): String {
        val list = token.split(DecimalPoint)

        val whole = list.first()
        val decimal = list.getOrNull(1)

        val formatted = groupNumber(whole, symbols.group)

        if (decimal != null) {
            // "12." splits into "12" and "", so the decimal symbol is still shown for a point just
            // typed.
            return formatted + symbols.decimal + decimal
        }

        return formatted
    }

    fun formatOperator(token: String): String {
        return token
            .replace(ExpressionTimesOperator, FormattedTimesOperator)
            .replace(ExpressionDivideOperator, FormattedDivideOperator)
    }

    private fun groupNumber(whole: String, separator: String): String {
        if (separator.isEmpty()) {
            return whole
        }

        // "1234567" is reversed and chunked from the right into "765,432,1", then reversed back to
        // "1,234,567".
        return whole
            .reversed()
            .chunked(GroupChunkSize)
            .joinToString(separator)
            .reversed()
    }
}
