package net.torvitec.exchanger.infrastructure

import net.torvitec.exchanger.domain.entity.category.Commodity
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.code.DisplayCode

/**
 * Formats codes for display, adding a ":g" suffix for commodities priced per gram.
 */
object CodeHelper {

    fun toDisplay(code: Code): String {
        return if (Commodity.isGramCommodity(code)) {
            "${DisplayCode.toDisplayCode(code)}:g"
        } else {
            DisplayCode.toDisplayCode(code)
        }
    }

    /**
     * The price is inserted as given, with no formatting. With display codes A and B and price
     * "0.92", this gives "1 A = 0.92 B".
     */
    fun toRate(pair: CodePair, price: String): String {
        return "1 ${toDisplay(pair.base)} = $price ${toDisplay(pair.quote)}"
    }
}
