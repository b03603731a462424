/*
 * Picks a random available banknote code different from the one given.
 */
package net.torvitec.exchanger.application.interactor.banknotes

import kotlin.random.Random
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository

class GetRandomBanknoteCodeInteractor(
    private val banknoteAvailabilityRepository: BanknoteAvailabilityRepository,
) {
    operator fun invoke(code: Code): Code {
        // The given code is removed first, so if no other code is available, randomOrNull yields
        // null and the input code is returned.
        return (banknoteAvailabilityRepository.codes() - code)
            .randomOrNull(Random) ?: code
    }
}
