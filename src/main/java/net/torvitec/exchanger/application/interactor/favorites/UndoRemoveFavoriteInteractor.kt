/*
 * Puts a removed favorite code back at its former index, clamped to the current list size, unless
 * the code is already present again.
 */
package net.torvitec.exchanger.application.interactor.favorites

import kotlin.math.min

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.domain.entity.code.Code

class UndoRemoveFavoriteInteractor(private val stateFlows: ApplicationStateFlows) {

    operator fun invoke(code: Code, index: Int) {
        val currentFavoritesCodes = stateFlows.favoriteCodes.value

        if (currentFavoritesCodes.contains(code).not()) {
            // Clamping keeps subList in range. Example: index 5 in a list of 3 gives a boundary of
            // 3, so the code is appended, while index 1 makes it the second entry.
            val boundary = min(index, currentFavoritesCodes.size)
            val favoriteCodes = (currentFavoritesCodes.subList(0, boundary) + code) +
                    currentFavoritesCodes.subList(boundary, currentFavoritesCodes.size)

            stateFlows.setFavoriteCodes(favoriteCodes)
        }
    }
}
