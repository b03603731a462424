/*
 * Persists an amount entered on the keypad. For favourites it stores the fixed currency and
 * amount, then appends the code to the favourites list. For the converter it stores a sticky
 * amount. When the edited side's currency changed, it also rewrites the display order in
 * ConverterSettings and the pair kept in preferences, so the two stay consistent.
 */
package net.torvitec.exchanger.fragment.keypad

import net.torvitec.exchanger.abstraction.CodePairQuery
import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.application.domain.Amount
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.constant.AmountKeypadMode
import net.torvitec.exchanger.domain.Amount as StickyAmount
import net.torvitec.exchanger.domain.code.CodePair as OrderPair
import net.torvitec.exchanger.fragment.converter.ConverterSettings

class ChangeAmountStorage(private val preferencesStorage: Storage,
                          private val converterSettings: ConverterSettings) {

    /**
     * The fixed currency and amount are saved in every case. It returns true only when the code
     * was appended to favourites, and false when the code was already listed.
     */
    fun saveFavoritesAmount(amount: Amount): Boolean {
        preferencesStorage.save(listOf(
                "fixed.currency" to amount.code.name,
                "fixed.amount" to amount.quantity
        ))

        val favorites = preferencesStorage.findCodeList(StorageQuery.favorites)
        return if (!favorites.contains(amount.code)) {
            preferencesStorage.saveCodeList("favourites", favorites + amount.code)
            true

        } else false
    }

    fun saveConverterAmount(amount: Amount, source: AmountKeypadMode) {
        converterSettings.saveStickyAmount(StickyAmount(amount.code, amount.quantity))

        // Reuses the converterPair query key, converting its default into the application CodePair
        // type.
        val converterPair = preferencesStorage.findCodePair(StorageQuery.converterPair.let { CodePairQuery(it.key, CodePair(it.default.base, it.default.quote)) })
        // orderedPair is the pair as displayed, falling back to the stored pair when no order is
        // saved. Example: stored EUR/USD, order USD/EUR, base side edited to GBP. savePair becomes
        // GBP/EUR. The stored base EUR does not match the ordered base USD, so memoryPair becomes
        // EUR/GBP.
        val orderedPair = converterSettings.loadPairOrder(OrderPair(converterPair.base, converterPair.quote))?.let { CodePair(it.base, it.quote) } ?: converterPair
        // An unchanged currency writes nothing here, so only the sticky amount changes.
        if (source == AmountKeypadMode.ConverterAmountBase && orderedPair.base != amount.code) {
            val savePair = orderedPair.copy(base = amount.code)
            val memoryPair = if (converterPair.base == orderedPair.base) {
                converterPair.copy(base = amount.code)

            } else {
                converterPair.copy(quote = amount.code)
            }

            converterSettings.savePairOrder(OrderPair(savePair.base, savePair.quote))
            preferencesStorage.saveCodePair("memory.converter.pair", memoryPair)
        }

        if (source == AmountKeypadMode.ConverterAmountQuote && orderedPair.quote != amount.code) {
            val savePair = orderedPair.copy(quote = amount.code)
            // This mirrors the base case. When the stored pair is swapped relative to the display,
            // the ordered quote sits in the stored base slot.
            val memoryPair = if (converterPair.base == orderedPair.quote) {
                converterPair.copy(base = amount.code)

            } else {
                converterPair.copy(quote = amount.code)
            }

            converterSettings.savePairOrder(OrderPair(savePair.base, savePair.quote))
            preferencesStorage.saveCodePair("memory.converter.pair", memoryPair)
        }
    }
}
