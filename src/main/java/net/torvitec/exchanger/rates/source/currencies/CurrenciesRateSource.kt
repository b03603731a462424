/*
 * Marks currency rate sources and defines the codes they must not report as their own.
 */
package net.torvitec.exchanger.rates.source.currencies

import java.util.SortedSet

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.rates.fixed.FixedRates
import net.torvitec.exchanger.rates.source.commodities.CommoditiesRateSource
import net.torvitec.exchanger.rates.source.miscellaneous.MiscellaneousRateSource

interface CurrenciesRateSource {

    companion object {
        /**
         * Union of commodity, miscellaneous and fixed-rate codes plus three cryptocurrencies;
         * duplicates collapse into one entry and the set stays sorted.
         */
        val exclusions: SortedSet<Code> = listOf(CommoditiesRateSource.codes, MiscellaneousRateSource.codes,
                                FixedRates.codes, listOf(Code.BTC, Code.ETH, Code.LTC)).flatten().toSortedSet()
    }
}
