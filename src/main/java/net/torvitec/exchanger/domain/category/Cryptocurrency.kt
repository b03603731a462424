package net.torvitec.exchanger.domain.category

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.Code.*

object Cryptocurrency {

    // Listed by code for reading; a repeated entry would be dropped silently, since this is a set.
    private val set = linkedSetOf(
            ADA, /* Cardano */
            BCH, /* Bitcoin Cash */
            BNB, /* Binance Coin */
            BTC, /* Bitcoin */
            DASH, /* Dash */
            DOGE, /* Dogecoin */
            DOT, /* Polkadot */
            ETC, /* Ethereum Classic */
            ETH, /* Ethereum */
            LINK, /* ChainLink */
            LTC, /* Litecoin */
            SOL, /* Solana */
            TRX, /* TRON */
            VET, /* VeChain */
            XEM, /* New Economy Movement */
            XLM, /* Stellar Lumens */
            XMR, /* Monero */
            XRP, /* Ripple */
            ZEC, /* Zcash */
    )

    // values() follows the order sorted() gives Code, not this listing.
    private val list = set.toList().sorted()

    fun isCryptoCurrency(code: Code) = set.contains(code)

    fun values() = list
}
