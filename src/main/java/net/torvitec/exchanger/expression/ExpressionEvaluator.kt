/*
 * Evaluates a plain expression string with the EvalEx library and returns the result as
 * fixed-decimal text through ExpressionValueFormatter. It also offers regex checks for whether a
 * string is a bare number or a zero.
 */
package net.torvitec.exchanger.expression

import com.udojava.evalex.Expression
import java.math.BigDecimal

object ExpressionEvaluator
{
    private const val EvaluationPrecision: Int = 32

    private val FallbackResult = BigDecimal(1)

    private const val MinusOperator = "-"

    private val NumberRegex = Regex("^($MinusOperator)?(\\d+)?(\\.)?(\\d+)?\$")

    private val ZeroRegex = Regex("^($MinusOperator)?(0+)?(\\.)?(0+)?$")

    private val Operators = setOf('*', '/', '+', '-')

    // Sign, digits, point and fraction are each optional, so "5.", ".5" and "-3" pass; empty input
    // and a lone "-" are rejected before the regex.
    fun isNumber(expression: String): Boolean = if (expression.isNotEmpty() && expression != MinusOperator)
    {
        NumberRegex.matches(expression)
    }
    else
    {
        false
    }

    fun isZero(expression: String): Boolean = if (expression.isNotEmpty() && expression != MinusOperator)
    {
        ZeroRegex.matches(expression)
    }
    else
    {
        false
    }

    fun evaluate(expression: String, fractionDigits: Int): String
    {
        // Strip trailing operators before evaluating
        val tidyExpression = (expression.indices).reversed()
            .firstOrNull { isOperator(expression[it]).not() }
            ?.let { expression.substring(0, it + 1) }
            ?: ""

        // Nothing left after stripping, as with "" or "-", yields the fallback 1, e.g. "1.00" for
        // two fraction digits.
        return if (tidyExpression.isEmpty())
        {
            ExpressionValueFormatter.format(FallbackResult, fractionDigits)
        }
        else
        {
            // EvalEx computes with 32 significant digits, and the result is then rounded to
            // fractionDigits.
            val result = Expression(tidyExpression).apply { setPrecision(EvaluationPrecision) }.eval()
            ExpressionValueFormatter.format(result, fractionDigits)
        }
    }

    private fun isOperator(char: Char): Boolean
    {
        return Operators.contains(char)
    }
}
