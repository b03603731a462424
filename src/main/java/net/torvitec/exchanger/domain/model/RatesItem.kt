/*
 * Wraps one currency pair's row in a rates list and turns its quantities and canonical rate into
 * locale-formatted text. The base and quote amounts are built from the constructor quantities, and
 * the rate is flipped by the item's direction before formatting. With no quote quantity or no
 * rate, the text methods fall back to a dash placeholder.
 */
package net.torvitec.exchanger.domain.model

import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.code.PairDirection
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.util.math.MoreMath
import net.torvitec.exchanger.util.math.NumberFormatter

/**
 * Quantities are private; callers read them through baseAmount and quoteAmount, so a null quote
 * quantity gives a null quoteAmount.
 */
data class RatesItem(val pair: CodePair,
                     val ratePreference: RatePreference?,
                     val canonicalRate: BigDecimal?,
                     val rateDirection: PairDirection,
                     private val baseQuantity: BigDecimal,
                     private val quoteQuantity: BigDecimal?,
                     val decimalPlaces: Int,
                     val isFixedAmount: Boolean,
                     val hasCharts: Boolean,
                     val hasBanknotes: Boolean,
                     val hasBloomberg: Boolean) {

    val base: Code = pair.base

    val quote: Code = pair.quote

    val baseAmount: Amount = Amount(base, baseQuantity)

    val quoteAmount: Amount? = quoteQuantity?.let { Amount(quote, it) }

    // Canonical rate turned into the item's display direction.
    private fun getDirectionRate() = canonicalRate?.run {
        when (rateDirection) {
            PairDirection.CANONICAL -> this
            PairDirection.INVERSE -> MoreMath.reciprocal(this)
        }
    }

    /**
     * The placeholder uses the locale's decimal separator, so a locale with a comma separator gets
     * "—,—".
     */
    private fun noRatePlaceholder(locale: Locale): String {
        val decimalPoint = DecimalFormatSymbols(locale).decimalSeparator
        return "—" + decimalPoint + "—"
    }

    /**
     * False for an item whose base equals its quote, even when a rate is present.
     */
    fun hasInvertableRate(): Boolean = isNotBaseItem && canonicalRate != null

    val isBaseItem
        get(): Boolean = pair.base == pair.quote

    val isNotBaseItem
        get(): Boolean = !isBaseItem

    fun makeAmountText(locale: Locale, mode: DigitGroupingMode): String {
        // The formatter returns two parts that are joined with nothing between them; a missing
        // quote quantity gives the placeholder instead.
        return quoteAmount?.quantity?.let { quantity ->
            NumberFormatter.amount(number = quantity,
                locale = locale,
                grouping = mode.isEnabled,
                decimals = decimalPlaces).run { "$first$second" }
        } ?: noRatePlaceholder(locale)
    }

    fun makeBaseAmountText(locale: Locale, mode: DigitGroupingMode): String {
        return NumberFormatter.amount(number = baseAmount.quantity,
            locale = locale,
            grouping = mode.isEnabled,
            decimals = decimalPlaces).run { "$first$second" }
    }

    /**
     * The decimalPlaces parameter shadows the item's field, so the caller chooses the rate
     * precision, not the item.
     */
    fun makeRatePriceText(locale: Locale, mode: DigitGroupingMode, decimalPlaces: Int): String {
        return getDirectionRate()?.run { NumberFormatter.price(this, locale, mode.isEnabled, decimalPlaces) }
            ?: noRatePlaceholder(locale)
    }

    fun makeRateText(locale: Locale, mode: DigitGroupingMode, decimalPlaces: Int): String {
        val newPair = ratePair()
        val rate = getDirectionRate()?.let { NumberFormatter.price(it, locale, mode.isEnabled, decimalPlaces) }
            ?: noRatePlaceholder(locale)

        // The currency names come from ratePair(), so they follow the same direction as the
        // formatted rate.
        return "1 ${newPair.base.name} = $rate ${newPair.quote.name}"
    }

    fun ratePair(): CodePair = pair.asDirection(rateDirection)
}
