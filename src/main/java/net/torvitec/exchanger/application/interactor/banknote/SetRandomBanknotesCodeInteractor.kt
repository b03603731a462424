/*
 * Picks a random available banknote code other than the current one and stores it as the selected
 * code in BanknoteStateFlows.
 */
package net.torvitec.exchanger.application.interactor.banknote

import kotlin.random.Random
import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository

class SetRandomBanknotesCodeInteractor(private val banknoteAvailabilityRepository: BanknoteAvailabilityRepository,
                                       private val stateFlows: BanknoteStateFlows) {
    operator fun invoke() {
        val current: Code = stateFlows.banknotesCode.value

        val availableBanknotes = banknoteAvailabilityRepository.codes()
        // Removing the current code prevents reselecting it. If no other code is available,
        // randomOrNull returns null and the state is left unchanged. For example, codes {A, B}
        // with current A always yields B.
        val banknote = (availableBanknotes - current).randomOrNull(Random.Default)
        if (banknote != null) {
            stateFlows.setBanknotesCode(banknote)
        }
    }
}
