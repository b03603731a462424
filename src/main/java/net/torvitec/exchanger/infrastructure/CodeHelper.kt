/*
 * Formats currency codes for display, adding a ":g" suffix to codes that Commodity treats as gram
 * commodities, and renders a rate as a one-unit equation between a pair's base and quote.
 */
package net.torvitec.exchanger.infrastructure

import android.content.res.Resources
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.Currency
import net.torvitec.exchanger.domain.entity.category.Commodity
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.code.DisplayCode

object CodeHelper {

    fun toDisplay(code: Code): String {
        return if (Commodity.isGramCommodity(code)) {
            "${DisplayCode.toDisplayCode(code)}:g"
        } else {
            DisplayCode.toDisplayCode(code)
        }
    }

    fun toRate(pair: CodePair, price: String): String {
        // For example, with price "0.92", a base that displays as USD and a quote that displays as
        // EUR, the result is "1 USD = 0.92 EUR".
        return "1 ${toDisplay(pair.base)} = $price ${toDisplay(pair.quote)}"
    }

    /**
     * The currency's unit name; an obsolete currency gets the localized label appended in
     * parentheses, as in "Name (label)".
     */
    fun toDetailedNameText(resources: Resources, currency: Currency): String {
        val name = resources.getString(currency.name)
        return if (currency.isObsolete) "$name (${resources.getString(R.string.label_obsolete)})" else name
    }
}
