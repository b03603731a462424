/*
 * Holds one saved pair with its price (units of quote per one base), a quantity and grouping and
 * sticky flags, and formats it for display. The invert mode flips the pair (via inverse) and the
 * price (via MoreMath.reciprocal) together, so the two sides of rateText stay matched.
 */
package net.torvitec.exchanger.domain

import java.math.BigDecimal
import java.util.Locale

import net.torvitec.exchanger.domain.board.InvertMode
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.util.MoreMath
import net.torvitec.exchanger.util.NumberFormatter

data class FavoriteItem(val pair: CodePair,
                        private val invert: InvertMode,
                        val price: BigDecimal,
                        private val quantity: BigDecimal,
                        val grouping: Boolean,
                        val sticky: Boolean) {

    val base = pair.base

    val quote = pair.quote

    /**
     * amount always pairs the quantity with the stored quote, whatever the invert mode.
     */
    val amount = Amount(pair.quote, quantity)

    fun isBaseItem() = pair.base == pair.quote

    fun adjustedPair() = when (invert) {
        InvertMode.None -> pair
        InvertMode.Invert -> pair.inverse()
    }

    fun rateText(locale: Locale, scale: Int): String {
        val pair = adjustedPair()

        return "1 ${pair.base.name} = ${priceText(locale, scale)} ${pair.quote.name}"
    }

    fun priceText(locale: Locale, scale: Int): String {
        val value = when (invert) {
            InvertMode.None -> price
            InvertMode.Invert -> MoreMath.reciprocal(price)
        }

        return NumberFormatter.price(value, locale, grouping, scale)
    }
}
