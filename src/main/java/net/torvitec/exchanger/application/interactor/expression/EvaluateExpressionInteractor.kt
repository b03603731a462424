package net.torvitec.exchanger.application.interactor.expression

import java.math.BigDecimal

class EvaluateExpressionInteractor {

    companion object {
        private const val EvaluationPrecision = 32
        private val Operators = setOf('*', '/', '+', '-')
        private val FallbackResult = BigDecimal(1)
    }

    /**
     * Only trailing operators are stripped, so "12+3*" is evaluated as "12+3".
     */
    operator fun invoke(expression: String): BigDecimal {

        // Drop trailing operators so that the remaining text can be evaluated
        val expressionIndex = (expression.lastIndex downTo 0)
            .find { expression[it].isOperator().not() }
            ?.let { it + 1 } ?: 0
        val expressionString = expression.substring(0, expressionIndex)

        // Input made only of operators, such as "*-", strips to empty and yields 1 instead of
        // being parsed.
        if (expressionString.isEmpty()) {
            return FallbackResult
        }

        val evalExpression = com.udojava.evalex.Expression(expressionString)
        // Evaluation keeps 32 significant digits; the caller rounds the result.
        evalExpression.setPrecision(EvaluationPrecision)
        return evalExpression.eval()
    }

    private fun Char.isOperator(): Boolean = Operators.contains(this)
}
