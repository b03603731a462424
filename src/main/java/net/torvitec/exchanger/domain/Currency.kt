package net.torvitec.exchanger.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.torvitec.exchanger.application.domain.Code

data class Currency(
    val code: Code,
    @param:DrawableRes val rectangle: Int,
    @param:DrawableRes val authority: Int,
    @param:StringRes val name: Int,
    @param:StringRes val sign: Int,
    @param:StringRes val wikipedia: Int) {

    /**
     * These three are computed once at construction and are left out of equals and hashCode.
     */
    val digits = code.findDecimalPlacesOrFallback(6)
    val isCryptoCurrency = code.isCryptoCurrency()
    val isObsolete = code.isObsolete()
}
