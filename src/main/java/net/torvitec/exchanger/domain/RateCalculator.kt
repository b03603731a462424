/*
 * Turns a stored sticky amount into one FavoriteItem per favorite code, each quoted against the
 * first favorite. calculate first converts the sticky amount into the first favorite's code, then
 * multiplies that amount by each pair's rate from the snapshot, with a missing rate counting as
 * zero. Each pair's invert mode comes from RateSettings, or is chosen from the rate and saved, so
 * calculate also writes settings.
 */
package net.torvitec.exchanger.domain

import java.math.BigDecimal

import net.torvitec.exchanger.domain.board.InvertMode
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.domain.rates.RatesSnapshot
import net.torvitec.exchanger.fragment.favorites.FavoritesSettings
import net.torvitec.exchanger.settings.RateSettings

class RateCalculator(private val favoritesSettings: FavoritesSettings,
                     private val rateSettings: RateSettings) {

    fun calculate(favorites: List<Code>, snapshot: RatesSnapshot): List<FavoriteItem> =
            when (favorites.isEmpty()) {
                true -> emptyList()

                else -> {
                    // Example: sticky amount 100 in A, rate A to B 0.9, first favorite B, so the
                    // amount becomes 90 B. A favorite C with a B-to-C rate of 2 then gets quantity
                    // 180.
                    val amount = findAmount(snapshot, favorites.first())
                    favorites.map { code -> toFavoriteItem(snapshot, amount, code) }
                }
            }

    private fun findAmount(snapshot: RatesSnapshot, code: Code): Amount {
        val existing = favoritesSettings.loadStickyAmount()
        val rate = findRate(snapshot, CodePair(existing.code, code))

        return Amount(code, existing.quantity * rate)
    }

    /**
     * Unknown pairs fall back to zero, so their quantities come out as zero instead of failing.
     */
    private fun findRate(snapshot: RatesSnapshot, pair: CodePair): BigDecimal =
            snapshot.rateFor(pair) ?: DefaultRate

    private fun toFavoriteItem(snapshot: RatesSnapshot, amount: Amount, code: Code): FavoriteItem {
        val pair = CodePair(amount.code, code)
        val rate = findRate(snapshot, pair)
        val invert = findInvert(pair, rate)

        val quantity = amount.quantity * rate
        return FavoriteItem(pair, invert, rate, quantity)
    }

    private fun findInvert(pair: CodePair, rate: BigDecimal): InvertMode {
        val existing = rateSettings.loadInvertModeFor(pair)
        if (existing != null) {
            return existing
        }

        // Used only when nothing is saved: a rate of 0.25 gives Invert, and 0.4 or above gives
        // None. The choice is stored, so later rate changes leave it unchanged.
        val invert = if (rate.toDouble() < 0.4) InvertMode.Invert else InvertMode.None
        rateSettings.saveInvertModeFor(pair, invert)

        return invert
    }

    companion object {
        private val DefaultRate = BigDecimal(0)
    }
}
