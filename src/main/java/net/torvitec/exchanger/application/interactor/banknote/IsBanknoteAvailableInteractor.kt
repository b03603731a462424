/*
 * Answers whether a code is available by asking BanknoteAvailabilityRepository whether it contains
 * that code, keeping no cache or state of its own.
 */
package net.torvitec.exchanger.application.interactor.banknote

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository

class IsBanknoteAvailableInteractor(private val banknoteAvailabilityRepository: BanknoteAvailabilityRepository) {

    operator fun invoke(code: Code): Boolean {
        return banknoteAvailabilityRepository.contains(code)
    }
}
