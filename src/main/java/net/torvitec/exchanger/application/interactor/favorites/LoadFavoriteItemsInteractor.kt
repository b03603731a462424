/*
 * Turns favorite codes, a base amount and a rates snapshot into display items. The amount is first
 * converted into the first favorite code. Each item's quantity is then that converted amount times
 * the rate from the first code to the item's code. Each pair's invert mode comes from storage, or
 * is chosen by comparing the rate with reciprocalThreshold and then saved.
 */
package net.torvitec.exchanger.application.interactor.favorites

import java.math.BigDecimal

import net.torvitec.exchanger.application.interactor.LoadInvertModeInteractor
import net.torvitec.exchanger.application.interactor.SaveInvertModeInteractor
import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.entity.FavoriteItem
import net.torvitec.exchanger.domain.entity.board.InvertMode
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.rate.RatesSnapshot

class LoadFavoriteItemsInteractor(private val loadInvertModeInteractor: LoadInvertModeInteractor,
                                  private val saveInvertModeInteractor: SaveInvertModeInteractor,
                                  private val reciprocalThreshold: Double) {

    operator fun invoke(favoriteCodes: List<Code>, favoriteAmount: Amount,
                        snapshot: RatesSnapshot, groupingEnabled: Boolean): List<FavoriteItem> {

        // Returning early here also keeps first() below from throwing on an empty list.
        if (favoriteCodes.isEmpty()) {
            return emptyList()
        }

        // Example: an amount of 10 with a rate of 0.9 to the first code gives 9. An item whose
        // rate from the first code is 2 then shows a quantity of 18.
        val amount = findAmount(snapshot, favoriteCodes.first(), favoriteAmount)

        return favoriteCodes.map { code ->
            toFavoriteItem(
                ratesSnapshot = snapshot, amount = amount, code = code, grouping = groupingEnabled,
                isBase = (code == favoriteAmount.code))
        }
    }

    private fun findAmount(ratesSnapshot: RatesSnapshot, code: Code, amount: Amount): Amount {
        val codePair = CodePair(amount.code, code)
        val rate = findRate(ratesSnapshot, codePair)
        val amountQuantity = (amount.quantity * rate)

        return Amount(code = code, quantity = amountQuantity)
    }

    private fun findRate(ratesSnapshot: RatesSnapshot, pair: CodePair): BigDecimal {
        // A missing rate becomes zero, so that item shows a zero price and quantity. Its invert
        // mode is then chosen by comparing zero with the threshold.
        return ratesSnapshot.rateFor(pair) ?: DefaultRate
    }

    private fun toFavoriteItem(ratesSnapshot: RatesSnapshot, amount: Amount, code: Code,
                               grouping: Boolean, isBase: Boolean): FavoriteItem {

        val pair = CodePair(amount.code, code)
        val rate = findRate(ratesSnapshot, pair)
        val invert = findInvert(pair, rate)
        val quantity = (amount.quantity * rate)

        return FavoriteItem(pair = pair, invert = invert, price = rate,
            quantity = quantity, grouping = grouping, sticky = isBase)
    }

    /**
     * A stored mode for the pair is used as is. Only when none is stored does the threshold
     * decide, and that choice is saved through SaveInvertModeInteractor.
     */
    private fun findInvert(pair: CodePair, rate: BigDecimal): InvertMode {
        return loadInvertModeInteractor.invoke(pair) ?: run {

            // Example: with a threshold of 1.0, a rate of 0.25 gives Invert and a rate of 4 gives
            // None. The Double conversion is used only for this comparison, not for the price.
            val invert = if (rate.toDouble() < reciprocalThreshold) {
                InvertMode.Invert
            } else {
                InvertMode.None
            }

            saveInvertModeInteractor.invoke(pair, invert)
            invert
        }
    }

    companion object {
        private val DefaultRate = BigDecimal(0)
    }
}
