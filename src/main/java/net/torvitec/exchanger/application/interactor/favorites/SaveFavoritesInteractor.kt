/*
 * Stores the favourite codes under the "favourites" key that LoadFavoritesInteractor reads back,
 * so the spelling must match on both sides.
 */
package net.torvitec.exchanger.application.interactor.favorites

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.code.Code

class SaveFavoritesInteractor(private val preferencesRepository: PreferencesRepository) {
    operator fun invoke(codes: List<Code>) {
        preferencesRepository.saveCodeList("favourites", codes)
    }
}
