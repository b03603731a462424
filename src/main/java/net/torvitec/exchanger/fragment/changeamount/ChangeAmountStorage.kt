/*
 * Saves a keypad amount to the converter. If the amount's currency differs from the side being
 * edited, it swaps that currency into both the saved pair order and the active converter pair.
 * Each call first reads the current pair, then looks up its saved order, then rewrites only the
 * base or the quote slot, depending on the keypad mode.
 */
package net.torvitec.exchanger.fragment.changeamount

import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.AmountKeypadMode
import net.torvitec.exchanger.domain.entity.code.CodePair

class ChangeAmountStorage(
    private val getConverterPairInteractor: GetConverterPairInteractor,
    private val setConverterPairInteractor: SetConverterPairInteractor,
    private val loadConverterPairOrderInteractor: LoadConverterPairOrderInteractor,
    private val saveConverterPairOrderInteractor: SaveConverterPairOrderInteractor,
    private val setConverterAmountInteractor: SetConverterAmountInteractor,
) {

    fun saveConverterAmount(amount: Amount, source: AmountKeypadMode) {
        // The amount is stored first, whether or not the pair changes below.
        setConverterAmountInteractor(amount)

        // `runBlocking` blocks the calling thread until the flow's first emission arrives.
        val pair: CodePair = runBlocking { getConverterPairInteractor().first() }.let { CodePair(it.base, it.quote) }
        // With no saved order, the pair itself serves as the order, so both are in the same
        // orientation.
        val order = loadConverterPairOrderInteractor(pair) ?: pair

        if (source == AmountKeypadMode.ConverterAmountBase && order.base != amount.code) {
            val reorderedPair = order.copy(base = amount.code)
            val updatedPair = when {
                // The order may be flipped relative to the pair. For example, take pair USD/EUR,
                // order EUR/USD, and a base amount in GBP. Then pair.base is not order.base, so
                // the order becomes GBP/USD and the pair becomes USD/GBP.
                pair.base == order.base -> pair.copy(base = amount.code)
                else -> pair.copy(quote = amount.code)
            }
            saveConverterPairOrderInteractor(reorderedPair)
            setConverterPairInteractor(updatedPair)
        }

        if (source == AmountKeypadMode.ConverterAmountQuote && order.quote != amount.code) {
            val reorderedPair = order.copy(quote = amount.code)
            val updatedPair = when {
                // When the pair's base matches the order's quote, the pair is flipped, so the
                // pair's base is the slot to replace.
                pair.base == order.quote -> pair.copy(base = amount.code)
                else -> pair.copy(quote = amount.code)
            }
            saveConverterPairOrderInteractor(reorderedPair)
            setConverterPairInteractor(updatedPair)
        }
    }
}
