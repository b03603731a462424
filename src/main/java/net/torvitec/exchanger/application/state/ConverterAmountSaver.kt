/*
 * Function object that stores an Amount as two preference entries, its code name and its quantity,
 * under the converter sticky keys.
 */
package net.torvitec.exchanger.application.state

import net.torvitec.exchanger.domain.Amount

internal class ConverterAmountSaver(private val persistence: ApplicationStatePersistence) : (Amount) -> Unit {
    override fun invoke(amount: Amount) {
        persistence.preferencesRepository.save(listOf(
                "converter.sticky.code" to amount.code.name,
                "converter.sticky.quantity" to amount.quantity))
    }
}
