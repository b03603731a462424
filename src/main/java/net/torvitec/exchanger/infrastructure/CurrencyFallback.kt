package net.torvitec.exchanger.infrastructure

import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.domain.Currency

object CurrencyFallback {

    /**
     * A fixed Currency for Code.USD, built once on first access of the object.
     */
    val fallback =
        Currency(
            Code.USD,
            R.drawable.rt_usd,
            R.string.c_usd,
            R.string.u_usd,
            R.string.s_usd,
            R.string.w_usd
        )
}
