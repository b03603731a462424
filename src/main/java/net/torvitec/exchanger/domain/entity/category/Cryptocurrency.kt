/*
 * Fixed set of cryptocurrency codes for membership checks; values() returns them in Code
 * declaration order rather than the order listed here.
 */
package net.torvitec.exchanger.domain.entity.category

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.Code.*

object Cryptocurrency {

    private val set = linkedSetOf(ADA, BCH, BNB, BTC, DASH, DOGE, DOT, ETC, ETH, LINK, LTC, SOL, TRX, VET, XEM, XLM, XMR, XRP, ZEC)

    private val list = set.toList().sorted()

    fun isCryptoCurrency(code: Code) = set.contains(code)

    fun values() = list
}
