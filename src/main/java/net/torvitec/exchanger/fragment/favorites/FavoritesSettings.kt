/*
 * Reads the favorites screen's sticky amount from the preferences repository, combining the stored
 * code with the normalized stored quantity.
 */
package net.torvitec.exchanger.fragment.favorites

import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.Amount
import net.torvitec.exchanger.util.MoreMath

class FavoritesSettings(private val preferencesRepository: PreferencesRepository) {

    fun loadStickyAmount(): Amount {
        // Both rows must already be stored; if either is missing, the !! throws
        // NullPointerException.
        val code = preferencesRepository.findCode(StorageQuery.favoritesStickyCode)!!
        val quantity = MoreMath.normalize(preferencesRepository.findBigDecimal(StorageQuery.favoritesStickyQuantity)!!)
        return Amount(code, quantity)
    }

}
