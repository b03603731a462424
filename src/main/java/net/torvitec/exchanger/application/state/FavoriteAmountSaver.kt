/*
 * Function object that stores an Amount's code name and quantity under the fixed currency and
 * fixed amount preference keys.
 */
package net.torvitec.exchanger.application.state

import net.torvitec.exchanger.domain.Amount

internal class FavoriteAmountSaver(private val persistence: ApplicationStatePersistence) : (Amount) -> Unit {
    override fun invoke(amount: Amount) {
        persistence.preferencesRepository.save(listOf(
                "fixed.currency" to amount.code.name,
                "fixed.amount" to amount.quantity))
    }
}
