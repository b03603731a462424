/*
 * Holds an ordered set of cryptocurrency codes and tests whether a code belongs to it.
 */
package net.torvitec.exchanger.domain.group

import net.torvitec.exchanger.domain.code.Code

object Cryptocurrency {

    /**
     * Exposed as a mutable LinkedHashSet, so iteration follows the listed order and any change to
     * it alters isCryptoCurrency results.
     */
    val cryptoCurrencies: LinkedHashSet<Code> = linkedSetOf(
        Code.ADA,
        Code.BNB,
        Code.BCH,
        Code.BTC,
        Code.DASH,
        Code.DOGE,
        Code.DOT,
        Code.ETC,
        Code.ETH,
        Code.LINK,
        Code.LTC,
        Code.LUNA,
        Code.SOL,
        Code.TRX,
        Code.VET,
        Code.XEM,
        Code.XLM,
        Code.XRP,
        Code.XMR,
        Code.ZEC
    )

    fun isCryptoCurrency(code: Code) = code in cryptoCurrencies

}
