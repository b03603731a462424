/*
 * Pairs a currency code with drawable and string resource ids, and on construction derives decimal
 * places (falling back to 6), a crypto flag and an obsolete flag from lookups keyed by that code.
 */
package net.torvitec.exchanger.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.repository.DecimalPlacesRepository
import net.torvitec.exchanger.domain.category.Cryptocurrency
import net.torvitec.exchanger.domain.category.Obsolete

data class Currency(
    val code: Code,
    @param:DrawableRes val rectangle: Int,
    @param:DrawableRes val authority: Int,
    @param:StringRes val name: Int,
    @param:StringRes val sign: Int,
    @param:StringRes val wikipedia: Int) {

    /**
     * These body properties are computed once per instance and take no part in the data class's
     * equals, hashCode, toString or copy.
     */
    val digits = DecimalPlacesRepository.findDecimalPlacesOrFallback(code, 6)
    val isCryptoCurrency = Cryptocurrency.isCryptoCurrency(code)
    val isObsolete = Obsolete.isObsolete(code)

    /**
     * Square icon. The tree holds no square art, so the rectangle drawable is its placeholder.
     */
    @DrawableRes val square: Int = rectangle
}
