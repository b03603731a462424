/*
 * Tells whether a keypad string is a plain number or a zero, and evaluates expressions with the
 * EvalEx library. The result is formatted to the requested number of places.
 */
package net.torvitec.exchanger.keypad

import com.udojava.evalex.Expression

import java.math.BigDecimal

object ExpressionEvaluator {

    private const val EvaluationPrecision = 32

    private const val MinusOperator = "-"

    /**
     * Every group is optional, so "12", "-0.5", "3." and ".5" all match.
     */
    private val NumberRegex = Regex("^(-)?(\\d+)?(\\.)?(\\d+)?$")
    private val ZeroRegex = Regex("^(-)?(0+)?(\\.)?(0+)?$")

    private val Operators = setOf('*', '/', '+', '-')

    private val FallbackResult = BigDecimal(1)

    fun isNumber(expression: String): Boolean = when {
        expression.isEmpty() -> false
        expression == MinusOperator -> false
        else -> NumberRegex.matches(expression)
    }

    fun isZero(expression: String): Boolean = when {
        expression.isEmpty() -> false
        expression == MinusOperator -> false
        else -> ZeroRegex.matches(expression)
    }

    fun evaluate(expression: String, places: Int): String {
        // Let's prepare expression for evaluation.
        // 1. Remove all trailing operator symbols
        val truncatedExpression = expression.dropLastWhile { isOperator(it) }

        // For example, "2+3*" is evaluated as "2+3". If nothing but operators was given, the
        // formatted fallback value 1 is returned instead.
        if (truncatedExpression.isEmpty()) return ExpressionValueFormatter.format(FallbackResult, places)

        // 2. Evaluate
        val e = Expression(truncatedExpression)
        // Sets the calculation's MathContext to 32 significant digits.
        e.setPrecision(EvaluationPrecision)
        val calculationResult = e.eval()

        return ExpressionValueFormatter.format(calculationResult, places)
    }

    private fun isOperator(char: Char): Boolean = Operators.contains(char)
}
