/*
 * Gathers exchange rates from several independent sources at once and merges them into one
 * timestamped snapshot, returned with a set of warnings. The rates method starts one background
 * task per group (fiat currencies, miscellaneous, commodities, four major coins and altcoins) and
 * then awaits them all. Each fetch helper except the currency one skips its source when no
 * requested code needs it. It tries a primary source and then a fallback, and turns a failure into
 * a warning instead of an exception. Altcoin rates are rebased through the BTC rate, and fixed
 * rates are derived from the merged dynamic list at the end.
 */
package net.torvitec.exchanger.rates.service

import java.math.RoundingMode

import kotlinx.coroutines.CoroutineScope

import net.torvitec.exchanger.application.coroutines.CoroutinesSugar
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.application.rates.fixed.FixedRates
import net.torvitec.exchanger.application.service.RatesService
import net.torvitec.exchanger.application.service.RatesServiceResult
import net.torvitec.exchanger.application.service.RatesServiceWarning
import net.torvitec.exchanger.application.snapshot.CurrentRatesSnapshot
import net.torvitec.exchanger.rates.source.RatesException
import net.torvitec.exchanger.rates.source.commodities.CommoditiesRateSource
import net.torvitec.exchanger.rates.source.commodities.cnbc.CnbcCommoditiesRateSource
import net.torvitec.exchanger.rates.source.commodities.yahoo.YahooCommoditiesRateSource
import net.torvitec.exchanger.rates.source.cryptocurrencies.coinbase.CoinbaseRateSource
import net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasepro.CoinbaseProRateSource
import net.torvitec.exchanger.rates.source.cryptocurrencies.poloniex.PoloniexRateSource
import net.torvitec.exchanger.rates.source.currencies.currencylayer.CurrencyLayerRateSource
import net.torvitec.exchanger.rates.source.miscellaneous.MiscellaneousRateSource
import net.torvitec.exchanger.rates.source.miscellaneous.YahooMiscellaneousRateSource

import org.joda.time.Instant

/**
 * The Coinbase Pro and Coinbase sources come in one pair per major coin, and each pair goes to
 * fetchCrypto as primary and fallback.
 */
class CompositeRatesService(
        private val currencyLayerRateSource: CurrencyLayerRateSource,
        private val yahooMiscellaneousRateSource: YahooMiscellaneousRateSource,
        private val cnbcCommoditiesRateSource: CnbcCommoditiesRateSource,
        private val yahooCommoditiesRateSource: YahooCommoditiesRateSource,
        private val coinbaseProBtcRateSource: CoinbaseProRateSource,
        private val coinbaseProBchRateSource: CoinbaseProRateSource,
        private val coinbaseProEthRateSource: CoinbaseProRateSource,
        private val coinbaseProLtcRateSource: CoinbaseProRateSource,
        private val coinbaseBtcRateSource: CoinbaseRateSource,
        private val coinbaseBchRateSource: CoinbaseRateSource,
        private val coinbaseEthRateSource: CoinbaseRateSource,
        private val coinbaseLtcRateSource: CoinbaseRateSource,
        private val poloniexRateSource: PoloniexRateSource) : RatesService {

    @Throws(RatesException::class)
    override suspend fun rates(coroutineScope: CoroutineScope, codes: Set<Code>): RatesServiceResult {
        // All nine tasks are started before the first await, so the sources are queried
        // concurrently rather than one after another.
        val currenciesDeferred = CoroutinesSugar.bgAsync(coroutineScope) { fetchCurrencies() }
        val miscellaneousDeferred = CoroutinesSugar.bgAsync(coroutineScope) { fetchMiscellaneous(codes) }
        val commoditiesDeferred = CoroutinesSugar.bgAsync(coroutineScope) { fetchCommodities(codes) }

        val btcDeferred = CoroutinesSugar.bgAsync(coroutineScope) { fetchCrypto(codes, Code.BTC, coinbaseProBtcRateSource, coinbaseBtcRateSource) }
        val bchDeferred = CoroutinesSugar.bgAsync(coroutineScope) { fetchCrypto(codes, Code.BCH, coinbaseProBchRateSource, coinbaseBchRateSource) }
        val ethDeferred = CoroutinesSugar.bgAsync(coroutineScope) { fetchCrypto(codes, Code.ETH, coinbaseProEthRateSource, coinbaseEthRateSource) }
        val ltcDeferred = CoroutinesSugar.bgAsync(coroutineScope) { fetchCrypto(codes, Code.LTC, coinbaseProLtcRateSource, coinbaseLtcRateSource) }

        val altcoinsDeferred = CoroutinesSugar.bgAsync(coroutineScope) { fetchAltcoins(codes) }

        val currenciesResult = currenciesDeferred.await()
        val miscellaneousResult = miscellaneousDeferred.await()
        val commoditiesResult = commoditiesDeferred.await()

        val btcResult = btcDeferred.await()
        val bchResult = bchDeferred.await()
        val ethResult = ethDeferred.await()
        val ltcResult = ltcDeferred.await()
        val altcoinsResult = altcoinsDeferred.await()

        // Only the first BTC rate is used. If the BTC fetch failed, its list is empty and every
        // altcoin rate is dropped, even when Poloniex answered.
        val adjustedAltcoins = adjustAltcoins(btcResult.rates.firstOrNull(), altcoinsResult.rates)

        val rates = listOf(
                currenciesResult.rates,
                miscellaneousResult.rates,
                commoditiesResult.rates,
                btcResult.rates,
                bchResult.rates,
                ethResult.rates,
                ltcResult.rates,
                adjustedAltcoins).flatten()

        // Collecting into a set means the Cryptocurrency warning appears once even when several
        // coin fetches and the altcoin fetch all fail.
        val warnings = listOf(
                currenciesResult.warning,
                miscellaneousResult.warning,
                commoditiesResult.warning,
                btcResult.warning,
                bchResult.warning,
                ethResult.warning,
                ltcResult.warning,
                altcoinsResult.warning).filterNotNull().toSet()

        // Fixed rates are derived from the merged list, including adjusted altcoins, and appended.
        // They are not fed back in, so no fixed rate is built on another fixed rate.
        val extended = rates + calculateFixed(rates)
        val snapshot = CurrentRatesSnapshot(Instant.now(), extended)
        return RatesServiceResult(snapshot, warnings)
    }

    /**
     * Currencies are fetched whatever codes are requested, and nothing is caught here, so a
     * failure of this source is not turned into a warning like the others.
     */
    private fun fetchCurrencies() = RatesResult(currencyLayerRateSource.rates())

    private fun fetchCommodities(codes: Set<Code>): RatesResult {
        if (!isCommoditiesRequired(codes)) {
            return RatesResult()
        }

        // Any Exception from the CNBC source falls through to Yahoo, and only a failure of both
        // yields the Commodity warning.
        return try {
            RatesResult(cnbcCommoditiesRateSource.rates())
        }
        catch (cause: Exception) {
            try {
                RatesResult(yahooCommoditiesRateSource.rates())
            }
            catch (cause: Exception) {
                RatesResult(warning = RatesServiceWarning.Commodity)
            }
        }
    }

    private fun fetchMiscellaneous(codes: Set<Code>): RatesResult {
        if (!isMiscellaneousRequired(codes)) {
            return RatesResult()
        }

        return try {
            RatesResult(yahooMiscellaneousRateSource.rates())
        }
        catch (cause: Exception) {
            RatesResult(warning = RatesServiceWarning.Miscellaneous)
        }
    }

    /**
     * Coinbase Pro is tried first and Coinbase second, and only a failure of both yields the
     * Cryptocurrency warning. For example, with only a Poloniex code requested, the ETH call
     * returns an empty result while the BTC call still fetches.
     */
    private fun fetchCrypto(codes: Set<Code>, code: Code, coinbaseProRateSource: CoinbaseProRateSource, coinbaseSource: CoinbaseRateSource): RatesResult {
        // The BTC rate is also needed whenever altcoins have to be converted
        if (!codes.contains(code) && (code != Code.BTC || !isAltcoinsRequired(codes))) {
            return RatesResult()
        }

        return try {
            RatesResult(coinbaseProRateSource.rates())
        }
        catch (cause: Exception) {
            try {
                RatesResult(coinbaseSource.rates())
            }
            catch (cause: Exception) {
                RatesResult(warning = RatesServiceWarning.Cryptocurrency)
            }
        }
    }

    private fun fetchAltcoins(codes: Set<Code>): RatesResult {
        if (!isAltcoinsRequired(codes)) {
            return RatesResult()
        }

        return try {
            RatesResult(poloniexRateSource.rates())
        }
        catch (cause: Exception) {
            RatesResult(warning = RatesServiceWarning.Cryptocurrency)
        }
    }

    /**
     * Each altcoin rate is inverted and multiplied by the BTC rate, keeping the BTC rate's base.
     * For example, a BTC value of 2 and an altcoin value of 4 give 2 × 0.25 = 0.5, set to 16
     * decimal places with half-even rounding.
     */
    private fun adjustAltcoins(btcRate: Rate?, altcoinRates: List<Rate>): List<Rate> {
        btcRate ?: return emptyList()

        return altcoinRates.map {
            val value = (btcRate.value * it.toReciprocal().value).setScale(16, RoundingMode.HALF_EVEN)
            Rate(btcRate.base, it.quote, value)
        }
    }

    private fun calculateFixed(dynamic: List<Rate>): List<Rate> {
        // When several dynamic rates share a quote, associateBy keeps the last one in list order.
        val quoteToRate = dynamic.associateBy { rate -> rate.quote }
        // For each fixed entry, the dynamic rate quoting the entry's quote is chained to give a
        // rate from the dynamic base to the entry's base. For example, a dynamic value 2 and fixed
        // value 3 give 6 before scaling. Entries with no matching dynamic rate become null and are
        // filtered out.
        return FixedRates.rates.map { (base, quote, value) ->
            val dynamicRate = quoteToRate[quote]
            dynamicRate?.let {
                Rate(dynamicRate.base, base, MoreMath.scale(dynamicRate.value * value))
            }
        }.filterNotNull()
    }

    /**
     * This check, and the two below, is true as soon as any code of that group is requested. With
     * an empty code set, all three are false and only currencies are fetched.
     */
    private fun isCommoditiesRequired(codes: Set<Code>): Boolean {
        return CommoditiesRateSource.extendedCodes.any { codes.contains(it) }
    }

    private fun isAltcoinsRequired(codes: Set<Code>): Boolean {
        return PoloniexRateSource.codes.any { codes.contains(it) }
    }

    private fun isMiscellaneousRequired(codes: Set<Code>): Boolean {
        return MiscellaneousRateSource.extendedCodes.any { codes.contains(it) }
    }
}
