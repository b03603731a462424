/*
 * Builds an ApplicationState from stored preferences one field at a time. Each fallback field is
 * handed to its query as the default. The favourite amount is rebuilt from two separate keys, one
 * for the currency and one for the quantity, and the quantity then goes through
 * MoreMath.normalize.
 */
package net.torvitec.exchange.application.state

import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.infrastructure.system.repository.BigDecimalQuery
import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodeListQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodeQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.application.math.MoreMath

class ApplicationStateLoader(private val preferencesRepository: PreferencesRepository,
                             private val fallbackState: ApplicationState) {
    fun loadState() =
        ApplicationState(
            loadFavoriteCodes(fallbackState.favoriteCodes),
            loadFavoriteAmount(fallbackState.favoriteAmount),
            loadGroupingEnabled(fallbackState.groupingEnabled))

    /**
     * Uses the "favourites" key, which ApplicationStatePersistence also writes.
     */
    private fun loadFavoriteCodes(default: List<Code>) =
        preferencesRepository.findCodeList(
            CodeListQuery("favourites", default))

    /**
     * Currency and quantity fall back independently, so a stored currency can pair with the
     * default quantity, or the reverse.
     */
    private fun loadFavoriteAmount(default: Amount): Amount {
        val favoriteCode = preferencesRepository.findCode(
            CodeQuery("fixed.currency", default.code))

        val favoriteAmount = MoreMath.normalize(preferencesRepository.findBigDecimal(
            BigDecimalQuery("fixed.amount", default.quantity)))

        return Amount(favoriteCode, favoriteAmount)
    }

    private fun loadGroupingEnabled(default: Boolean) =
        preferencesRepository.findBoolean(BooleanQuery("preference.grouping", default))
}
