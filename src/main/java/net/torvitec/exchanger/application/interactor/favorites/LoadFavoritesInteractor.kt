/*
 * Loads the saved favourite codes from preferences. The fallback list travels inside the query,
 * because the repository result is returned as is, with no ?: default.
 */
package net.torvitec.exchanger.application.interactor.favorites

import net.torvitec.exchanger.application.repository.CodeListQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.code.Code

class LoadFavoritesInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackFavorites: List<Code>
) {

    private val query by lazy { CodeListQuery("favourites", fallbackFavorites) }

    operator fun invoke(): List<Code> {
        return preferencesRepository.findCodeList(query)
    }
}
