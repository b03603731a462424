/*
 * Rewrites an expression string for display by splitting it into tokens, formatting number tokens
 * with the given symbols and grouping flag and operator tokens on their own, then joining them
 * with no separator.
 */
package net.torvitec.exchanger.application.interactor.expression

import net.torvitec.exchanger.domain.model.expression.ExpressionFormatSymbols
import net.torvitec.exchanger.domain.model.expression.ExpressionToken
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode

class LocalizeExpressionInteractor {
    operator fun invoke(expression: String, symbols: ExpressionFormatSymbols, mode: DigitGroupingMode): String {
        return ExpressionToken.toTokens(expression)
            .map {
                when {
                    it.isNumber() -> it.formatNumber(symbols, mode.isEnabled)
                    else -> it.formatOperator()
                }
            }
            .joinToString(separator = "")
    }
}
