/*
 * Turns a code pair and its price into display text, optionally inverted. When invert is Invert,
 * rateText swaps the pair through adjustedPair and priceText uses the reciprocal price, so both
 * read in the same direction. The base, quote and amount properties still follow the stored,
 * uninverted pair.
 */
package net.torvitec.exchanger.domain.entity

import java.math.BigDecimal
import java.util.Locale
import net.torvitec.exchanger.domain.entity.board.InvertMode
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.util.math.MoreMath
import net.torvitec.exchanger.util.math.NumberFormatter

data class FavoriteItem(val pair: CodePair,
                        private val invert: InvertMode,
                        val price: BigDecimal,
                        private val quantity: BigDecimal,
                        val grouping: Boolean,
                        val sticky: Boolean) {

    val base = pair.base
    val quote = pair.quote
    val amount = Amount(quote, quantity)

    val isBaseItem: Boolean
        get() = pair.base == pair.quote

    fun adjustedPair() = when (invert) {
        InvertMode.None -> pair
        InvertMode.Invert -> pair.inverse()
    }

    fun rateText(locale: Locale, numberOfFractionDigits: Int): String {
        val pair = adjustedPair()
        return "1 ${pair.base.name} = ${priceText(locale, numberOfFractionDigits)} ${pair.quote.name}"
    }

    fun priceText(locale: Locale, numberOfFractionDigits: Int): String {
        // When inverted, a price of 4 shows as 0.25, then is formatted with the item's grouping
        // flag.
        val adjustedPrice = if (invert == InvertMode.None) price else MoreMath.reciprocal(price)
        return NumberFormatter.price(adjustedPrice, locale, grouping, numberOfFractionDigits)
    }
}
