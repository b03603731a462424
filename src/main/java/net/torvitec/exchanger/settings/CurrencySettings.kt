/*
 * Declares persistence of favourite currency codes, the converter and charts code pairs, and the
 * banknotes code. Only the banknotes loader is nullable, so the other loaders must always produce
 * a value.
 */
package net.torvitec.exchanger.settings

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair

interface CurrencySettings {
    fun hasFavourites(): Boolean
    fun saveFavorites(codes: List<Code>)
    fun loadFavorites(): List<Code>
    fun loadConverterPair(): CodePair
    fun saveConverterPair(pair: CodePair)
    fun loadChartsPair(): CodePair
    fun saveChartsPair(pair: CodePair)
    fun loadBanknotesCode(): Code?
    fun saveBanknotesCode(code: Code)
}
