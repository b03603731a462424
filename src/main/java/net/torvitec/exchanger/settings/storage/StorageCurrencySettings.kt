/*
 * Persists the favourite codes as one comma-joined string, the converter and charts pairs as two
 * name keys each, and the banknotes code as a name, all in the injected Storage. Loaders decode
 * names with EnumHelper.valueOfOrNull and fall back to the defaults in the companion object. As a
 * result, the favourites and pair loaders return a value even when nothing is stored.
 */
package net.torvitec.exchanger.settings.storage

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.util.misc.EnumHelper

class StorageCurrencySettings(private val storage: Storage) : CurrencySettings {

    /**
     * Checks only whether the key exists, so a saved list counts regardless of how many codes it
     * decodes to.
     */
    override fun hasFavourites(): Boolean {
        return storage.contains(KeyFavourites)
    }

    override fun loadFavorites(): List<Code> {
        // With no stored value, the default eight-code string is parsed instead. Names that don't
        // decode are dropped, so USD,EUR,BAD loads as USD and EUR when BAD is not a Code.
        return (storage.findString(KeyFavourites) ?: DefaultFavourites)
                .split(",")
                .map { EnumHelper.valueOfOrNull<Code>(it) }
                .filterNotNull()
    }

    override fun saveFavorites(codes: List<Code>) {
        // The list's order is kept in the joined string and therefore in the list that
        // loadFavorites returns.
        storage.saveString(KeyFavourites, codes.map { it.name }.joinToString(","))
    }

    override fun loadConverterPair(): CodePair {
        val base = storage.findString(KeyMemoryPairsBase)
        val quote = storage.findString(KeyMemoryPairsQuote)

        // Each side falls back on its own: a stored base with a missing quote gives that base
        // paired with EUR.
        return CodePair(EnumHelper.valueOfOrNull<Code>(base) ?: DefaultMemoryPairBase,
                EnumHelper.valueOfOrNull<Code>(quote) ?: DefaultMemoryPairQuote)
    }

    override fun saveConverterPair(pair: CodePair) {
        // Both names are passed to a single save call as a list of key/value pairs.
        storage.save(listOf(KeyMemoryPairsBase to pair.base.name,
                KeyMemoryPairsQuote to pair.quote.name))
    }

    override fun loadChartsPair(): CodePair {
        val base = storage.findString(KeyMemoryChartsBase)
        val quote = storage.findString(KeyMemoryChartsQuote)

        // Uses the same USD and EUR fallbacks as the converter pair, but under separate keys, so
        // the two screens remember their pairs independently.
        return CodePair(EnumHelper.valueOfOrNull<Code>(base) ?: DefaultMemoryPairBase,
                EnumHelper.valueOfOrNull<Code>(quote) ?: DefaultMemoryPairQuote)
    }

    override fun saveChartsPair(pair: CodePair) {
        storage.save(
                listOf(KeyMemoryChartsBase to pair.base.name,
                        KeyMemoryChartsQuote to pair.quote.name))
    }

    /**
     * No default here; null means the code is unset or undecodable.
     */
    override fun loadBanknotesCode(): Code? {
        val name = storage.findString(KeyMemoryBanknotesCode)
        return EnumHelper.valueOfOrNull<Code>(name)
    }

    override fun saveBanknotesCode(code: Code) {
        storage.saveString(KeyMemoryBanknotesCode, code.name)
    }

    companion object {
        private const val KeyFavourites = "favourites"
        private const val KeyMemoryPairsBase = "memory.pair.base"
        private const val KeyMemoryPairsQuote = "memory.pair.quote"
        private const val KeyMemoryChartsBase = "memory.charts.pair.base"
        private const val KeyMemoryChartsQuote = "memory.charts.pair.quote"
        private const val KeyMemoryBanknotesCode = "memory.banknotes.code"

        /**
         * Kept as a joined name string, so a fresh install goes through the same split-and-decode
         * path as a stored value.
         */
        private val DefaultFavourites = listOf(
                Code.USD, Code.EUR, Code.JPY, Code.GBP,
                Code.CHF, Code.CAD, Code.AUD, Code.NZD).map { it.name }.joinToString(",")

        private val DefaultMemoryPairBase = Code.USD
        private val DefaultMemoryPairQuote = Code.EUR
    }
}
