package net.torvitec.exchanger.infrastructure

import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.resources.CodeResource

object CurrencyFallback {

    /**
     * A fixed CodeResource for Code.USD, built once on first access of the object.
     */
    val fallback =
        CodeResource(
            Code.USD,
            R.string.cd_usd,
            R.drawable.rt_usd,
            R.string.c_usd,
            R.string.u_usd,
            R.string.s_usd,
            R.string.w_usd
        )
}
